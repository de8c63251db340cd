/*
 * Holds an order's plan as a list of rows with a number, a price and a time, all text, so sorting
 * or summing them needs parsing.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/plan: an order's recharge plan (PhoneRechargeOrderDetailAct,
 * MyOilCardOrderDetail2Act).
 */
public class RechargePlanBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A class of its own, not shared with the PlanBean classes elsewhere in the package.
     */
    public static class DataBean {
        private String no;
        private String price;
        private String time;

        public String getNo() {
            return no;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }
    }
}
