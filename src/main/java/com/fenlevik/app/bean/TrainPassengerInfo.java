package com.fenlevik.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /v1/user/top_contacts: the user's passengers (TrainSelectPassengerActivity); the chosen
 * ones travel as an intent extra.
 */
public class TrainPassengerInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String phone;
        private String id_card;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getId_card() {
            return id_card;
        }
    }
}
