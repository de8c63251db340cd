package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/find/news and /v1/index/message: a page of news or messages (MessageActivity,
 * MyNewContent).
 */
public class MessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
