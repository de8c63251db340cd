/*
 * Groups four lists for the Discover screen. Three of them reuse item types from HomeBean,
 * HotActBean and NearByGasStationBean, so a field added to one of those types also changes how
 * this reply is parsed. Only NewsBean is declared here.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/find/index: the Discover tab (FindFrg): its carousel, hot activities, nearby
 * stations and one page of news (NewsAdapter).
 */
public class FindBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HomeBean.DataBean.CarouselBean> carousel;
        private List<HotActBean.DataBean> hot;
        private List<NearByGasStationBean.DataBean> station;
        private List<NewsBean> news;

        public List<HomeBean.DataBean.CarouselBean> getCarousel() {
            return carousel;
        }

        public List<HotActBean.DataBean> getHot() {
            return hot;
        }

        public List<NearByGasStationBean.DataBean> getStation() {
            return station;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        /**
         * Each news item carries just an id, a title and a creation time; the body is not part of
         * this reply.
         */
        public static class NewsBean {
            private String create_time;
            private String title;
            private int id;

            public String getCreate_time() {
                return create_time;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }
    }
}
