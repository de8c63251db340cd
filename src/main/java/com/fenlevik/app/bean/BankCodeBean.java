package com.fenlevik.app.bean;

/**
 * Reply of /v1/bank/applyformes: the reference of the SMS code sent (ForgetPwdFrag).
 */
public class BankCodeBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String refnumber;

        public String getRefnumber() {
            return refnumber;
        }
    }
}
