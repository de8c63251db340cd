/*
 * Holds one further page of product rows. Each row keeps id as an int and keeps the prices and the
 * cover as text.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/shop/haowu: one more page of products (HomeFrag2, ShopFrag).
 */
public class ProductLoadMoreBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Same fields as ShopBean.ShopIndexBean, but a separate class without setters, so rows must be
     * copied field by field to join that list.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String price;
        private String cover;
        private String dis_price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getCover() {
            return cover;
        }

        public String getDis_price() {
            return dis_price;
        }
    }
}
