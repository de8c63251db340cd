/*
 * Holds one page of orders from an order-list reply as a list of rows. Nothing in the class sets
 * its fields, so outside code fills them and they are only read back through getters.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of the order lists of one kind: /v1/user/phone_order_lists (MyPhoneOrderListAct),
 * /v1/user/video_order_lists (MyVdieoRechOrderListAct) and /v1/user/wz_order_lists
 * (MyTrafficVQueryOrdeListrAct).
 */
public class MyOrderListBean {
    /**
     * Starts null and nothing here assigns it, so callers should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int type;
        private String title;
        private String content;
        private String price;
        /**
         * A numeric status sits beside the readable status_text. Both are filled separately, and
         * nothing here keeps them in step.
         */
        private int status;
        private String status_text;
        private String order_time;
        private int car_id;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getOrder_time() {
            return order_time;
        }

        public int getCar_id() {
            return car_id;
        }
    }
}
