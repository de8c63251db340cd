package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/integral_record: one page of the user's points records, newest first.
 */
public class IntegralRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int amount;
        private long add_time;

        public String getTitle() {
            return title;
        }

        public int getAmount() {
            return amount;
        }

        public long getAdd_time() {
            return add_time;
        }
    }
}
