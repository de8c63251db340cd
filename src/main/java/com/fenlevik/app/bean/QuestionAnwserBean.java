package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/Consult/problemClass (help categories with a picture: ImageTxtAdapter) and of
 * /v1/Consult/problemList (a category's questions, title, and answers, content).
 */
public class QuestionAnwserBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String pics;
        private int id;
        private String content;

        public String getContent() {
            return content;
        }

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
