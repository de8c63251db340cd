package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/find/news, /v1/index/message and /v1/find/notice: a page of news, messages or
 * announcements (MessageActivity, MyNewContent, XitongGonggaoAct).
 */
public class MessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String content;
        private String create_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
