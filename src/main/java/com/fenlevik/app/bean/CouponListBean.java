package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/coupon_list: the user's coupons that fit an order (SelectCouponFrag).
 */
public class CouponListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /** What the coupon takes off, in yuan. */
        private String money;
        /** The least order amount the coupon needs ("0" = any). */
        private String full_money;
        private String end_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getFull_money() {
            return full_money;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
