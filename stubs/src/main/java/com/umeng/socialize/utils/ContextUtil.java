// Stand-in for Umeng share's ContextUtil (com.umeng.socialize.utils), written for this project:
// holds the application context that MyApplication sets in onCreate.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
