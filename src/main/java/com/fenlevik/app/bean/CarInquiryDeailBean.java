/*
 * Maps the violations reply into a list of plain records that are read through getters only. Each
 * record is Serializable so it can be put in an Intent or Bundle. No code here writes a field
 * after parsing.
 */
package com.fenlevik.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /v1/user/wz_lists: a car's traffic-violation records (CarInquiryDetailAct).
 */
public class CarInquiryDeailBean {
    /**
     * Null until the reply is parsed, and still null if the reply has no data array, so callers
     * check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String time;
        private String address;
        private String content;
        private String money;
        private int score;
        private String fee;
        private String status_text;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public int getScore() {
            return score;
        }

        public String getFee() {
            return fee;
        }

        public String getStatus_text() {
            return status_text;
        }
    }
}
