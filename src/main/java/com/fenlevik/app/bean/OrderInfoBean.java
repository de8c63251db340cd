package com.fenlevik.app.bean;

import java.io.Serializable;

/**
 * An order built on a recharge screen and handed to PayAct as an intent extra.
 */
public class OrderInfoBean implements Serializable {
    private String oil_id;
    private String price;
    private String amount;
    private String type;
    private String total_periods;
    private String sale;
    private String coupon_id;
    private String oil_item_id;
    private String integral;
    private String phone;
    private String title;

    public void setOil_id(String oil_id) {
        this.oil_id = oil_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotal_periods(String total_periods) {
        this.total_periods = total_periods;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setOil_item_id(String oil_item_id) {
        this.oil_item_id = oil_item_id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
