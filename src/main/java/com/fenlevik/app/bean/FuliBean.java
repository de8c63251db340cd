/*
 * Parses the welfare tab into four lists: activities, banners, videos and welfare entries.
 * BannerBean and Fuli share the same six fields (images, url, type, app_type, title, id) but are
 * separate classes, so a change to one shape does not carry over to the other. Every field is
 * read-only after parsing.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/fuli/index_list: the welfare tab (FuliFrag, FuliAdapter).
 */
public class FuliBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Each list is null if its key is missing from the reply, so check each one separately
         * before binding.
         */
        private List<ActivityBean> activity;
        private List<BannerBean> banner;
        private List<VideoBean> video;
        private List<Fuli> fuli;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public List<Fuli> getFuli() {
            return fuli;
        }

        /**
         * An activity with its title, start and end times, cover image and detail text, plus int
         * codes for status, jump_mode and app_type.
         */
        public static class ActivityBean {
            private String title;
            /**
             * Start and end times stay text. String order matches time order only when both use
             * the same fixed-width format, so parse them before comparing.
             */
            private String start_time;
            private String end_time;
            private String cover_map;
            /**
             * status, jump_mode and app_type are int codes whose meanings come from the server; an
             * absent one reads 0.
             */
            private int status;
            private String activity_details;
            private int jump_mode;
            private int id;
            private int app_type;

            public String getTitle() {
                return title;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCover_map() {
                return cover_map;
            }

            public int getStatus() {
                return status;
            }

            public String getActivity_details() {
                return activity_details;
            }

            public int getJump_mode() {
                return jump_mode;
            }

            public int getId() {
                return id;
            }

            public int getApp_type() {
                return app_type;
            }
        }

        /**
         * Has the same field set as Fuli and as HomeBean2's banner and ad items, but is kept as
         * its own type.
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

        public static class VideoBean {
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
         * A welfare entry with an image, a link, int type and app_type codes, a title and an id.
         */
        public static class Fuli {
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
