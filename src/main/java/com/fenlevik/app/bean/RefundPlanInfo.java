package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/project/borrowerFunds: a page of the refund plan (RefundPlanActivity).
 */
public class RefundPlanInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
        }
    }
}
