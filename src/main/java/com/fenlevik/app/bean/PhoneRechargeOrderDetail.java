/*
 * Carries one phone-recharge order: its texts, amounts, phone number, status and recharge plan
 * rows. Amounts such as yuan_jia, price, coupon and integral are text, so totals need parsing. The
 * status appears twice, as the int status and as the display text status_text.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/user/phone_details: one phone recharge order (PhoneRechargeOrderDetailAct).
 */
public class PhoneRechargeOrderDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status_text;
        private String title;
        private String yuan_jia;
        private String phone;
        private String content;
        private String coupon;
        private String price;
        private String order_time;
        private String orderno;
        private String integral;
        private int status;
        private int id;
        /**
         * Plan rows come embedded with the order. RechargePlanBean holds the same three fields in
         * a separate class, so the two lists can't be mixed without copying.
         */
        private List<PlanBean> plan;

        public String getStatus_text() {
            return status_text;
        }

        public String getTitle() {
            return title;
        }

        public String getYuan_jia() {
            return yuan_jia;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getIntegral() {
            return integral;
        }

        public int getStatus() {
            return status;
        }

        public int getId() {
            return id;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        /**
         * Read-only, with no setters, unlike PhoneRechargeListBean.PlanBean.
         */
        public static class PlanBean {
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
}
