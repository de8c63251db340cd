/*
 * Holds the memberships on sale as a list of DataBean items, each with an id, a name, a title, a
 * price and a dis_price, both prices kept as text.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/index/video: the video-site memberships on sale (VideoVipRechargeAct).
 */
public class VideoVipBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String title;
        private String price;
        /**
         * dis_price sits beside price; neither is computed from the other here.
         */
        private String dis_price;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDis_price() {
            return dis_price;
        }
    }
}
