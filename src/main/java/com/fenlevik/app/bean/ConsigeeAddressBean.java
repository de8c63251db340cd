/*
 * Parses the address list into entries of id, name, phone and address. The int id identifies an
 * entry, and the other three fields are display text.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/address_list: the user's shipping addresses.
 */
public class ConsigeeAddressBean {

    /**
     * Null when the reply has no data array; an empty array gives an empty list instead.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String phone;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
