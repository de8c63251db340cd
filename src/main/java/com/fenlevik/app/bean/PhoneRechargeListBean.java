package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/index/phone_team and /v1/index/phone: phone recharge packages and amounts
 * (PhoneChargeAct). PlanBean is also the row type of the recharge-plan popup.
 */
public class PhoneRechargeListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;
        private String phone_query;
        private String coupon;
        private List<PhoneTeamBean> phone_team;
        private List<RechargeBean> recharge;
        private List<PlanBean> plan;
        private String integral;

        public String getPhone() {
            return phone;
        }

        public String getPhone_query() {
            return phone_query;
        }

        public String getCoupon() {
            return coupon;
        }

        public List<PhoneTeamBean> getPhone_team() {
            return phone_team;
        }

        public List<RechargeBean> getRecharge() {
            return recharge;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public String getIntegral() {
            return integral;
        }

        public static class PhoneTeamBean {
            private int num;
            private String sale;

            public int getNum() {
                return num;
            }

            public String getSale() {
                return sale;
            }
        }

        public static class RechargeBean {
            private String price;
            private String dis_price;

            public String getPrice() {
                return price;
            }

            public String getDis_price() {
                return dis_price;
            }
        }

        public static class PlanBean {
            private String no;
            private String price;
            private String time;

            public void setNo(String no) {
                this.no = no;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
