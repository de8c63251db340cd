/*
 * Holds one page of refund-plan rows wrapped in data.list. Reaching a row means calling
 * getData().getList().get(i), and either step may be null when not filled.
 */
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

        /**
         * Money, capital, interest and both times are all text. Any sum, such as capital plus
         * interest, needs parsing, and nothing here checks that money equals their total.
         */
        public static class ListBean {
            private String title;
            private String money;
            private String due_capital;
            private String due_interest;
            private String end_time;
            private String pay_time;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getDue_capital() {
                return due_capital;
            }

            public String getDue_interest() {
                return due_interest;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getPay_time() {
                return pay_time;
            }
        }
    }
}
