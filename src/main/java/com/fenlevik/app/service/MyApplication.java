package com.fenlevik.app.service;

import android.app.Application;

import com.umeng.socialize.utils.ContextUtil;
import com.yolanda.nohttp.NoHttp;

import java.util.UUID;

/**
 * The app's Application: initialises the request library and holds the login flag and the
 * session cookie.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Session cookie sent with the captcha image and the SMS-code request, so the server can match
     * the two. One session per app start.
     */
    public static String cookie;

    /**
     * Logged in. SharedInfo.setUserInfoBean keeps it in step with the stored user.
     */
    public boolean isLand;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        cookie = "PHPSESSID=" + UUID.randomUUID().toString().replace("-", "");
        NoHttp.initialize(this);
        ContextUtil.setContext(this);
        isLand = SharedInfo.getInstance().getUserInfoBean() != null;
    }
}
