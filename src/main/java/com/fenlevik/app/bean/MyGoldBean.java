/*
 * Holds the user's gold balance as text and a list of entries, each with an int type, an interest
 * string and an int gold amount.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/rx_interest_list: the user's gold and the coupons it buys (MyGoldFrag).
 */
public class MyGoldBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rx_gold;
        private List<ListBean> list;

        public String getRx_gold() {
            return rx_gold;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int type;
            private String interest;
            /**
             * An int, while rx_gold is a string, so parse rx_gold before comparing the two.
             */
            private int gold;

            public int getType() {
                return type;
            }

            public String getInterest() {
                return interest;
            }

            public int getGold() {
                return gold;
            }
        }
    }
}
