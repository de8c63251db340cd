/*
 * Forwards error messages, with their tag, to Android's system log.
 */
package com.fenlevik.app.framework.log;

/**
 * The app's log.
 */
public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
