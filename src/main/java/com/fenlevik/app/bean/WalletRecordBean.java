/*
 * Holds the wallet reply: one DataBean, not a list, carrying the balance as text and the list of
 * top-up entries.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * The wallet part of the /v1/walletRecord/recharge reply: the balance and the top-ups, newest
 * first.
 */
public class WalletRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String money;
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Each entry's money is its own amount, apart from the balance in DataBean.money;
             * add_time is a long and pay_type is text.
             */
            private String money;
            private long add_time;
            private String pay_type;

            public String getMoney() {
                return money;
            }

            public long getAdd_time() {
                return add_time;
            }

            public String getPay_type() {
                return pay_type;
            }
        }
    }
}
