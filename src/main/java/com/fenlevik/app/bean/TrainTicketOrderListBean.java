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
        private String total_pay_cash;
        private int state;
        private int status;
        private int id;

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
    }
}
