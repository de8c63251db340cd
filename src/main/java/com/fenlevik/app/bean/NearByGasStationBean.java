/*
 * Describes one nearby gas station row. The outer class has no fields of its own and only groups
 * DataBean.
 */
package com.fenlevik.app.bean;

/**
 * Gas stations near the user (NearGasStationAdapter).
 */
public class NearByGasStationBean {
    public static class DataBean {
        private String name;
        private String address;
        private String type;
        private String distance;
        private String price;
        /**
         * Coordinates are doubles while distance and price are text, so only lat and lng can feed
         * map or distance math without parsing.
         */
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getType() {
            return type;
        }

        public String getDistance() {
            return distance;
        }

        public String getPrice() {
            return price;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
