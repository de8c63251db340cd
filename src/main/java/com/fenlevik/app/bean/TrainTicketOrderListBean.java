/*
 * Holds one page of ticket orders as a list of DataBean rows. The rows have getters only, so
 * nothing here changes an order once it is filled. Each row carries the order number, the paid
 * amount, the route, the departure and the passenger count.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/transport_order_lists: a page of ticket orders (TrainTicketsOrderListAct).
 */
public class TrainTicketOrderListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderno;
        /**
         * The paid total is kept as text, not as a number, so no rounding happens here.
         */
        private String total_pay_cash;
        /**
         * state and status are two separate int codes, each 0 unless filled.
         */
        private int state;
        private int status;
        private int id;
        private int order_type;
        private String trip_no;
        private String start_city;
        private String end_city;
        private String date;
        private String start_time;
        private int passenger_num;

        public String getOrderno() {
            return orderno;
        }

        public String getTotal_pay_cash() {
            return total_pay_cash;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getTrip_no() {
            return trip_no;
        }

        public String getStart_city() {
            return start_city;
        }

        public String getEnd_city() {
            return end_city;
        }

        public String getDate() {
            return date;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getPassenger_num() {
            return passenger_num;
        }
    }
}
