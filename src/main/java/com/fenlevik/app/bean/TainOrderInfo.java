package com.fenlevik.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /v1/order/transport_order_status_save: a ticket order once placed
 * (AirLineTicketReServerActivity); it travels as an intent extra.
 */
public class TainOrderInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<PassengerBean> passenger;
        private String total_pay_cash;

        public List<PassengerBean> getPassenger() {
            return passenger;
        }

        public String getTotal_pay_cash() {
            return total_pay_cash;
        }

        public static class PassengerBean implements Serializable {
        }
    }
}
