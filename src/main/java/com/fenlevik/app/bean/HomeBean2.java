/*
 * Parses the home tab into nine sections: goods, platform activities, messages, oil offers,
 * selected-goods links, banners, ads, an ad switch and the daotu images. Most item types are
 * read-only. ShopIndexBean and ShopPinBean also have setters, so screens can build items in code
 * as well as parse them. BannerBean, AdBean and ShopJingBean share one field set: image, link, two
 * int codes, title and id.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/index/index_list: the home tab's sections (HomeFrag2). ShopPinBean and ShopTuiBean
 * are the item types of the home page's selected-goods lists; ShopFrag fills ShopPinBean from the
 * mall reply.
 */
public class HomeBean2 {
    /**
     * The single object under data; null if the reply has none, so check it before reading any
     * section.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each section list is independent and null when its key is missing, so check each one
         * before use.
         */
        private List<ShopIndexBean> shop_index;
        private List<PlatformActivity> platform_activity;
        private List<MsgBean> msg;
        private List<OilIndexBean> oil_index;
        private List<ShopJingBean> shop_jing;
        private List<BannerBean> banner;
        private List<AdBean> ad;
        /**
         * An int switch next to the ad list. It reads 0 when the key is absent, so a reply without
         * it behaves the same as an explicit 0.
         */
        private int is_ad;
        private List<DaotuBean> daotu;

        public List<ShopIndexBean> getShop_index() {
            return shop_index;
        }

        public List<PlatformActivity> getPlatform_activity() {
            return platform_activity;
        }

        public List<MsgBean> getMsg() {
            return msg;
        }

        public List<OilIndexBean> getOil_index() {
            return oil_index;
        }

        public List<ShopJingBean> getShop_jing() {
            return shop_jing;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public int getIs_ad() {
            return is_ad;
        }

        public List<DaotuBean> getDaotu() {
            return daotu;
        }

        /**
         * A goods item with id, title, price, cover, dis_price and sold count; the setters let
         * code build one without a reply.
         */
        public static class ShopIndexBean {
            private int id;
            private String title;
            /**
             * price, dis_price and sold_num are strings; parse them before comparing. As text,
             * "9.9".compareTo("19.9") is positive, so 9.9 would sort after 19.9.
             */
            private String price;
            private String cover;
            private String dis_price;
            private String sold_num;

            public int getId() {
                return id;
            }

            /**
             * The setters write the fields directly with no checks, so null or empty text passes
             * straight through to whatever shows it.
             */
            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDis_price() {
                return dis_price;
            }

            public void setDis_price(String dis_price) {
                this.dis_price = dis_price;
            }

            public String getSold_num() {
                return sold_num;
            }
        }

        /**
         * The title and image of one platform activity.
         */
        public static class PlatformActivity {
            private String title;
            private String images;

            public String getTitle() {
                return title;
            }

            public String getImages() {
                return images;
            }
        }

        /**
         * One message line, with its text and creation time as strings.
         */
        public static class MsgBean {
            private String msg;
            private String create_time;

            public String getMsg() {
                return msg;
            }

            public String getCreate_time() {
                return create_time;
            }
        }

        public static class OilIndexBean {
            /**
             * num is the only int here and reads 0 when absent; sale and the two price fields are
             * strings that need parsing before arithmetic.
             */
            private int num;
            private String sale;
            private String price;
            private String dis_price;

            public int getNum() {
                return num;
            }

            public String getSale() {
                return sale;
            }

            public String getPrice() {
                return price;
            }

            public String getDis_price() {
                return dis_price;
            }
        }

        /**
         * Has the same six fields as BannerBean and AdBean, but each class is separate, so one can
         * change without the others.
         */
        public static class ShopJingBean {
            private String images;
            private String url;
            /**
             * type and app_type are int codes from the server and read 0 when absent.
             */
            private int type;
            private int app_type;
            private String title;
            private int id;

            public String getImages() {
                return images;
            }

            public String getUrl() {
                return url;
            }

            public int getType() {
                return type;
            }

            public int getApp_type() {
                return app_type;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * Unlike the other items, it has setters for id, images, title and description, so
         * ShopFrag can copy mall data into it. url, type and app_type have no setters, so in items
         * built that way url stays null and both codes stay 0.
         */
        public static class ShopPinBean {
            private String description;
            private int id;
            private String images;
            private String title;
            private String url;
            private int type;
            private int app_type;

            public void setDescription(String description) {
                this.description = description;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public int getType() {
                return type;
            }

            public int getApp_type() {
                return app_type;
            }
        }

        /**
         * Holds link fields only and has no image field, unlike ShopPinBean.
         */
        public static class ShopTuiBean {
            private String url;
            private int type;
            private int app_type;
            private String title;
            private int id;

            public String getUrl() {
                return url;
            }

            public int getType() {
                return type;
            }

            public int getApp_type() {
                return app_type;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * One home banner slide. It has the same shape as AdBean, but the classes are separate so
         * the two sections can diverge.
         */
        public static class BannerBean {
            private String images;
            private String url;
            private int type;
            private int app_type;
            private String title;
            private int id;

            public String getImages() {
                return images;
            }

            public String getUrl() {
                return url;
            }

            public int getType() {
                return type;
            }

            public int getApp_type() {
                return app_type;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * One ad item from the ad list, which sits next to the is_ad switch.
         */
        public static class AdBean {
            private String images;
            private String url;
            private int type;
            private int app_type;
            private String title;
            private int id;

            public String getImages() {
                return images;
            }

            public String getUrl() {
                return url;
            }

            public int getType() {
                return type;
            }

            public int getApp_type() {
                return app_type;
            }

            public String getTitle() {
                return title;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * Only an image string per entry.
         */
        public static class DaotuBean {
            private String images;

            public String getImages() {
                return images;
            }
        }
    }
}
