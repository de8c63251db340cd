/*
 * Carries the account returned after login, registration or binding a phone: uid, token, two phone
 * fields and two int flags.
 */
package com.fenlevik.app.bean;

/**
 * Reply of /v1/login/login, /v1/login/register and /v1/user/bindingMobile: the logged-in user, kept
 * by SharedInfo.
 */
public class RUserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String token;
        private String mobile;
        private String phone;
        /**
         * The flags are ints with no meanings defined here; both read 0 when left unfilled.
         */
        private int isRealname;
        private int isBindcard;

        public String getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public int getIsRealname() {
            return isRealname;
        }

        public int getIsBindcard() {
            return isBindcard;
        }
    }
}
