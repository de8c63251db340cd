package com.fenlevik.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /v1/user/wz_lists: a car's traffic-violation records (CarInquiryDetailAct).
 */
public class CarInquiryDeailBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
