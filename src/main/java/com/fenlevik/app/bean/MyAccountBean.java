/*
 * Holds the account's six balances as strings: total, accountAble, history, frozen, winning and
 * reward. Nothing here checks that they add up, so any sum shown must be worked out from the
 * parsed strings.
 */
package com.fenlevik.app.bean;

/**
 * Reply of /v1/user/index: the account's balances (MyAccountAct).
 */
public class MyAccountBean {
    /**
     * Null when the reply carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total;
        private String accountAble;
        private String history;
        private String frozen;
        private String winning;
        private String reward;

        public String getTotal() {
            return total;
        }

        public String getAccountAble() {
            return accountAble;
        }

        public String getHistory() {
            return history;
        }

        public String getFrozen() {
            return frozen;
        }

        public String getWinning() {
            return winning;
        }

        public String getReward() {
            return reward;
        }
    }
}
