/*
 * Carries everything the package-recharge screen shows: packages, single amounts, the user's
 * linked cards, coupon and points figures, and a recharge plan. Each list uses its own nested
 * class, even where its fields match a class in OidCardStraightBean or PhoneRechargeListBean, so
 * values move between them only by copying field by field. Nothing here sets fields, so unfilled
 * ones keep Java defaults: null for objects and 0 for ints.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/index/oil_meal: oil-card packages, amounts, the user's card, coupons and the
 * recharge plan (OilCardPackageAct).
 */
public class OidcardPackageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OilMealBean> oil_meal;
        private List<OilBean> oil;
        private List<MemberOilBean> member_oil;
        private int coupon;
        private List<PlanBean> plan;
        private String integral;

        public List<OilMealBean> getOil_meal() {
            return oil_meal;
        }

        public List<OilBean> getOil() {
            return oil;
        }

        public List<MemberOilBean> getMember_oil() {
            return member_oil;
        }

        public int getCoupon() {
            return coupon;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public String getIntegral() {
            return integral;
        }

        public static class OilMealBean {
            /**
             * num is an int while dis_sale and quota are text, so only num can be used in
             * arithmetic without parsing.
             */
            private int num;
            private String dis_sale;
            private int id;
            private String tag;
            private String quota;

            public int getNum() {
                return num;
            }

            public String getDis_sale() {
                return dis_sale;
            }

            public int getId() {
                return id;
            }

            public String getTag() {
                return tag;
            }

            public String getQuota() {
                return quota;
            }
        }

        /**
         * Lacks the dis_price that OidCardStraightBean.OilBean has, so it carries no discounted
         * price.
         */
        public static class OilBean {
            private String price;
            private int oil_item_id;
            private int zsy_oil_item_id;

            public String getPrice() {
                return price;
            }

            public int getOil_item_id() {
                return oil_item_id;
            }

            public int getZsy_oil_item_id() {
                return zsy_oil_item_id;
            }
        }

        public static class MemberOilBean {
            private String name;
            private String cardno;
            private int id;
            private String pic;
            private int type;

            public String getName() {
                return name;
            }

            public String getCardno() {
                return cardno;
            }

            public int getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public int getType() {
                return type;
            }
        }

        /**
         * Has the same no, price and time fields as PhoneRechargeListBean.PlanBean but no setters.
         * Its rows can only be read, and it can't be handed to code typed for that class.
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
