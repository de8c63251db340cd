/*
 * Holds every section of the mall tab in one reply: product rows, categories, several link
 * sections and two banner lists. Each section is a List of its own nested type and starts null
 * until filled, so each getter's result needs a null check before use. ShopIndexBean is the only
 * section with setters; the rest are read only. The link-like types share field sets but have no
 * common supertype, so code that opens them has to handle each class separately.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/shop/shop_index: the mall tab's sections (ShopFrag).
 */
public class ShopBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Same five fields as ProductLoadMoreBean.DataBean. Because the types are separate, a
         * loaded page must be converted row by row before it joins this list.
         */
        private List<ShopIndexBean> shop_index;
        private List<ProClassBean> pro_class;
        private List<ShopJingBean> shop_jing;
        private List<ShopPinBean> shop_pin;
        private List<ShopTuiBean> shop_tui;
        private List<BannerBean> banner;
        private List<Banner1Bean> banner1;

        public List<ShopIndexBean> getShop_index() {
            return shop_index;
        }

        public List<ProClassBean> getPro_class() {
            return pro_class;
        }

        public List<ShopJingBean> getShop_jing() {
            return shop_jing;
        }

        public List<ShopPinBean> getShop_pin() {
            return shop_pin;
        }

        public List<ShopTuiBean> getShop_tui() {
            return shop_tui;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<Banner1Bean> getBanner1() {
            return banner1;
        }

        /**
         * The setters allow building or copying rows by hand, for example from
         * ProductLoadMoreBean.DataBean.
         */
        public static class ShopIndexBean {
            private int id;
            private String title;
            private String price;
            private String cover;
            private String dis_price;

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDis_price(String dis_price) {
                this.dis_price = dis_price;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getCover() {
                return cover;
            }

            public String getDis_price() {
                return dis_price;
            }
        }

        /**
         * Holds only a title and an image. Unlike the other sections it has no id, url or type, so
         * nothing here says where a tap leads.
         */
        public static class ProClassBean {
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
         * Fields match BannerBean and Banner1Bean exactly: images, url, int type, int app_type,
         * title and id. This class does not define what type and app_type mean.
         */
        public static class ShopJingBean {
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
         * Adds description to the banner field set. ShopTuiBean has the same fields in another
         * order.
         */
        public static class ShopPinBean {
            private String description;
            private int id;
            private String images;
            private String title;
            private String url;
            private int type;
            private int app_type;

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getImages() {
                return images;
            }

            public String getTitle() {
                return title;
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
         * Same fields as ShopPinBean, kept as a separate class.
         */
        public static class ShopTuiBean {
            private String images;
            private String description;
            private String title;
            private String url;
            private int type;
            private int app_type;
            private int id;

            public String getImages() {
                return images;
            }

            public String getDescription() {
                return description;
            }

            public String getTitle() {
                return title;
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

            public int getId() {
                return id;
            }
        }

        /**
         * Banner rows carry both a url and an id, plus two int codes, type and app_type, whose
         * values the code handling a tap must interpret.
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
         * Identical to BannerBean but a distinct class, so a list of one can't be assigned where
         * the other is expected.
         */
        public static class Banner1Bean {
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
    }
}
