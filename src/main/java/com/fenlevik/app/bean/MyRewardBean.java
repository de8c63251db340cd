/*
 * Holds the user's coupon list. Each row carries both a money field and an interest field, and the
 * row's type decides which one applies.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/my_coupon: the user's coupons, cash coupons (type 1, worth "money" yuan)
 * and interest coupons (type 2, worth "interest" percent).
 */
public class MyRewardBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int type;
        private String title;
        private String money;
        private String interest;
        /**
         * Kept as a raw number; nothing here converts it to a date, so display code has to do
         * that.
         */
        private long end_time;
        /**
         * A raw code; this class defines no meaning for its values.
         */
        private int status;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getInterest() {
            return interest;
        }

        public long getEnd_time() {
            return end_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
