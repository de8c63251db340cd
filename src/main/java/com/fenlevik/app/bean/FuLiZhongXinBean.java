/*
 * Holds only a nested ListBean type for welfare-centre entries, with a title, a subtitle and an
 * int state; the outer classes have no fields.
 */
package com.fenlevik.app.bean;

/**
 * Welfare-centre entries (FuliZhongxinAdapter).
 */
public class FuLiZhongXinBean {
    public static class DataBean {
        public static class ListBean {
            private String title;
            private String sub_title;
            /**
             * Reads 0 when the key is absent.
             */
            private int state;

            public String getTitle() {
                return title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public int getState() {
                return state;
            }
        }
    }
}
