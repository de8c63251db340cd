/*
 * Parses a repayment list whose data object wraps one list of rows. Each row has a title, two
 * dates and the interest and capital due, all as text.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Repayment list rows (HuiKuanQingdanAdapter).
 */
public class HuiKuanListInfo {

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
            private String title;
            private String add_time;
            /**
             * Due interest and capital are strings, so parse both before totalling a row. As
             * numbers "12.50" plus "100.00" gives 112.50, but joined as text they give
             * "12.50100.00".
             */
            private String due_interest;
            private String due_capital;
            private String end_time;

            public String getTitle() {
                return title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getDue_interest() {
                return due_interest;
            }

            public String getDue_capital() {
                return due_capital;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
