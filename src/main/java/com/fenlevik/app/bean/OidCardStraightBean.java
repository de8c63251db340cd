/*
 * Carries the direct-recharge screen's data: the amounts on offer, the user's linked oil cards, a
 * coupon number and points. Everything is read through getters only, and nothing in the class
 * changes the values once they are filled.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/index/oil: direct oil-card recharge amounts and the user's card
 * (OilCardStraightAct).
 */
public class OidCardStraightBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OilBean> oil;
        private List<MemberOilBean> member_oil;
        /**
         * coupon is an int here but a String in PhoneRechargeListBean, so code shared between
         * those screens can't treat the two fields alike.
         */
        private int coupon;
        private String integral;

        public List<OilBean> getOil() {
            return oil;
        }

        public List<MemberOilBean> getMember_oil() {
            return member_oil;
        }

        public int getCoupon() {
            return coupon;
        }

        public String getIntegral() {
            return integral;
        }

        /**
         * Differs from OidcardPackageBean.OilBean by carrying dis_price. The two are separate
         * classes, so rows can't be passed from one screen's list to the other.
         */
        public static class OilBean {
            private String price;
            private String dis_price;
            private int oil_item_id;
            private int zsy_oil_item_id;

            public String getPrice() {
                return price;
            }

            public String getDis_price() {
                return dis_price;
            }

            public int getOil_item_id() {
                return oil_item_id;
            }

            public int getZsy_oil_item_id() {
                return zsy_oil_item_id;
            }
        }

        /**
         * Same fields as OidcardPackageBean.MemberOilBean, but a distinct type.
         */
        public static class MemberOilBean {
            private String name;
            private String cardno;
            private int id;
            private int type;
            private String pic;

            public String getName() {
                return name;
            }

            public String getCardno() {
                return cardno;
            }

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
