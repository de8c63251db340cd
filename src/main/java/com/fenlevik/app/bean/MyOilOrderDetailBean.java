/*
 * Holds one oil-card order: its status as both an int code and display text, oil name and number,
 * prices, coupon, points, order time and a plan list. Every field is read-only after parsing.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/fuelcard_details: one oil-card order (MyOilCardOrderDetail2Act).
 */
public class MyOilOrderDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * status_text and the int status arrive as separate fields, and nothing here ties them
         * together; the int suits branching and the text suits display.
         */
        private String status_text;
        private String oil_name;
        private String oil_no;
        private String content;
        /**
         * yuan_jia, amount, coupon, price and integral are strings; parse them before checking any
         * total against the others.
         */
        private String yuan_jia;
        private String amount;
        private String orderno;
        private String order_time;
        private String integral;
        private List<PlanBean> plan;
        private int status;
        private String coupon;
        private String price;
        /**
         * type, status and id are ints and read 0 when absent.
         */
        private int type;
        private int id;

        public String getStatus_text() {
            return status_text;
        }

        public String getOil_name() {
            return oil_name;
        }

        public String getOil_no() {
            return oil_no;
        }

        public String getContent() {
            return content;
        }

        public String getYuan_jia() {
            return yuan_jia;
        }

        public String getAmount() {
            return amount;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getIntegral() {
            return integral;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public int getStatus() {
            return status;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public static class PlanBean {
        }
    }
}
