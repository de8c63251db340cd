/*
 * Parses one page of orders into rows of id, order number, content, status text, price and order
 * time; only the id is numeric.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/fuelcard_order: one page of the user's oil-card orders (MyOilCardOrderListAct).
 */
public class MyOilCardOrderListBean {
    /**
     * Null when the page has no data array.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String orderno;
        private String content;
        /**
         * Status arrives as ready-made text; this list has no numeric status code, unlike the
         * detail reply.
         */
        private String status_text;
        private String price;
        private String order_time;

        public int getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getContent() {
            return content;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_time() {
            return order_time;
        }
    }
}
