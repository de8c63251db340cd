package com.fenlevik.app.framework.activity;

import android.app.Activity;
import android.content.Intent;

/**
 * Navigation between screens.
 */
public class ActivityUtils {

    public static void push(Activity activity, Class<?> cls) {
        push(activity, cls, new Intent());
    }

    /**
     * Opens cls with the extras of the given intent; the intent is pointed at cls here.
     */
    public static void push(Activity activity, Class<?> cls, Intent intent) {
        intent.setClass(activity, cls);
        activity.startActivity(intent);
    }

    /**
     * Closes the screen.
     */
    public static void pop(Activity activity) {
        activity.finish();
    }
}
