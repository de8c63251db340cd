/*
 * Parses the customer-service reply into a heading text, a nested list of contact entries and the
 * working hours.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/walletRecord/recharge: the customer-service centre (ChuZhiAct).
 */
public class ChuZhiBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String top;
        /**
         * Each inner list is one contact entry made of strings; the reply decides how many strings
         * an entry holds.
         */
        private List<List<String>> kefu;
        private String workingHours;

        public String getTop() {
            return top;
        }

        public List<List<String>> getKefu() {
            return kefu;
        }

        public String getWorkingHours() {
            return workingHours;
        }
    }
}
