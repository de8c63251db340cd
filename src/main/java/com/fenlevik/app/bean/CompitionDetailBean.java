/*
 * Holds one match and the plans offered on it. planItem carries the league, start time, match
 * state, score, plan count and both teams' logos and titles. list has one entry per plan with its
 * title, nickname, price and creation time. All fields are read-only and are set only when the
 * reply is parsed.
 */
package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/plan/plan: a match and its plans (CompitionDetailAct).
 */
public class CompitionDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PlanItemBean planItem;
        private List<ListBean> list;

        public PlanItemBean getPlanItem() {
            return planItem;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class PlanItemBean {
            private String league;
            /**
             * A numeric timestamp rather than text, while each plan's create_time stays a string,
             * so the two need different formatting.
             */
            private long startTime;
            private String matchState;
            /**
             * Goals and the plan count arrive as strings; parse them before comparing. As text,
             * "10".compareTo("2") is negative, so 10 would sort below 2.
             */
            private String teamAGoal;
            private String teamBGoal;
            private String planCount;
            private String logo1;
            private String logo2;
            private String title1;
            private String title2;

            public String getLeague() {
                return league;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getMatchState() {
                return matchState;
            }

            public String getTeamAGoal() {
                return teamAGoal;
            }

            public String getTeamBGoal() {
                return teamBGoal;
            }

            public String getPlanCount() {
                return planCount;
            }

            public String getLogo1() {
                return logo1;
            }

            public String getLogo2() {
                return logo2;
            }

            public String getTitle1() {
                return title1;
            }

            public String getTitle2() {
                return title2;
            }
        }

        public static class ListBean {
            private String title;
            private String nickname;
            /**
             * The only numeric price in this reply; as an int it reads 0 when absent.
             */
            private int price;
            private String create_time;

            public String getTitle() {
                return title;
            }

            public String getNickname() {
                return nickname;
            }

            public int getPrice() {
                return price;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
