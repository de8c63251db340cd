/*
 * Holds one hot-activity item: a numeric add_time, a title and an image string.
 */
package com.fenlevik.app.bean;

/**
 * Hot activities (HotActAdapter).
 */
public class HotActBean {
    public static class DataBean {
        /**
         * A long, so an absent value reads 0.
         */
        private long add_time;
        private String title;
        private String image;

        public long getAdd_time() {
            return add_time;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
