/*
 * Holds only nested types: ProjectBean for a lending project and CarouselBean for a carousel
 * slide. The outer classes carry no fields, so replies embed these types in their own classes, as
 * FindBean does with CarouselBean.
 */
package com.fenlevik.app.bean;

/**
 * Lending projects and carousel items (HomeAdapter, FindFragAdapter, FuliZhongxinAdapter).
 */
public class HomeBean {
    public static class DataBean {
        public static class ProjectBean {
            /**
             * new_preferential and is_reappearance are int flags; an absent key reads 0.
             */
            private int new_preferential;
            private int is_reappearance;
            private String title;
            private String duration;
            private String user_interest;
            private String able;
            /**
             * residue is the only double. money_min, user_interest, able and duration are strings
             * and need parsing before any arithmetic.
             */
            private double residue;
            private String money_min;

            public int getNew_preferential() {
                return new_preferential;
            }

            public int getIs_reappearance() {
                return is_reappearance;
            }

            public String getTitle() {
                return title;
            }

            public String getDuration() {
                return duration;
            }

            public String getUser_interest() {
                return user_interest;
            }

            public String getAble() {
                return able;
            }

            public double getResidue() {
                return residue;
            }

            public String getMoney_min() {
                return money_min;
            }
        }

        /**
         * The image, link and title of one slide.
         */
        public static class CarouselBean {
            private String images;
            private String url;
            private String title;

            public String getImages() {
                return images;
            }

            public String getUrl() {
                return url;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
