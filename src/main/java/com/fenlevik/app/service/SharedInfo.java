package com.fenlevik.app.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlevik.app.bean.RUserInfoBean;
import com.fenlevik.app.utils.SPUtil;
import com.google.gson.Gson;

/**
 * The logged-in user, kept as JSON in SharedPreferences so a login survives a restart.
 */
public class SharedInfo {

    private static final String PREFS = "shared_info";
    private static final String KEY_USER = "user_info";

    private static SharedInfo sharedInfo;

    public static synchronized SharedInfo getInstance() {
        if (sharedInfo == null) {
            sharedInfo = new SharedInfo();
        }
        return sharedInfo;
    }

    /**
     * Null when nobody is logged in.
     */
    public RUserInfoBean getUserInfoBean() {
        String json = preferences().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, RUserInfoBean.class);
    }

    /**
     * Stores the user of a login; null logs out. The custody flags that PersonalAct reads ("open",
     * "bank") follow the stored user.
     */
    public void setUserInfoBean(RUserInfoBean userInfoBean) {
        MyApplication app = MyApplication.getInstance();
        if (userInfoBean == null) {
            preferences().edit().remove(KEY_USER).apply();
            SPUtil.putAndApply(app, "open", 0);
            SPUtil.putAndApply(app, "bank", 0);
        } else {
            preferences().edit().putString(KEY_USER, new Gson().toJson(userInfoBean)).apply();
            SPUtil.putAndApply(app, "open", userInfoBean.getData().getIsRealname());
            SPUtil.putAndApply(app, "bank", userInfoBean.getData().getIsBindcard());
        }
        app.isLand = userInfoBean != null;
    }

    /**
     * The session token of the logged-in user, "" when logged out.
     */
    public String gettToken() {
        RUserInfoBean userInfoBean = getUserInfoBean();
        return userInfoBean == null ? "" : userInfoBean.getData().getToken();
    }

    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
