package com.fenlevik.app.bean;

import java.util.List;

/**
 * Reply of /v1/find/oil_city: today's oil prices of a province (TodayOilPriceAct).
 */
public class TodayOildayBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
