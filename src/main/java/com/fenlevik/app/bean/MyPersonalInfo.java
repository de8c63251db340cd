package com.fenlevik.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /v1/user/user_info: the user's profile and oil cards (MyFragment, MyOilCardListAct).
 * DataBean and FuelcardBean travel as intent extras.
 */
public class MyPersonalInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String headimg;
        private String nickname;
        private List<FuelcardBean> fuelcard;
        private String phone;
        private String integral;
        private String coupon;
        private String service;
        private String service_tel;

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public List<FuelcardBean> getFuelcard() {
            return fuelcard;
        }

        public String getPhone() {
            return phone;
        }

        public String getIntegral() {
            return integral;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getService() {
            return service;
        }

        public String getService_tel() {
            return service_tel;
        }

        public static class FuelcardBean implements Serializable {
            private String name;
            private String cardno;
            private String latest_recharg;
            private String last_recharg;
            private String pic;
            private int id;
            private int type;

            public String getName() {
                return name;
            }

            public String getCardno() {
                return cardno;
            }

            public String getLatest_recharg() {
                return latest_recharg;
            }

            public String getLast_recharg() {
                return last_recharg;
            }

            public String getPic() {
                return pic;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }
        }
    }
}
