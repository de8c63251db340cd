package com.fenlevik.app.bean;

/**
 * Question categories with a picture (ImageTxtAdapter).
 */
public class QuestionAnwserBean {
    public static class DataBean {
        private String title;
        private String pics;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getPics() {
            return pics;
        }

        public int getId() {
            return id;
        }
    }
}
