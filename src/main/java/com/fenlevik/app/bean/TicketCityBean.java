package com.fenlevik.app.bean;

import java.util.List;

/**
 * Cities of the ticket search (/v1/fuli/ticket_city_list): a station or an airport city with its
 * code.
 */
public class TicketCityBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
