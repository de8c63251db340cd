package com.fenlevik.app.bean;

/**
 * News items (NewsAdapter).
 */
public class FindBean {
    public static class DataBean {
        public static class NewsBean {
            private String create_time;
            private String title;
            private int id;

            public String getCreate_time() {
                return create_time;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }
    }
}
