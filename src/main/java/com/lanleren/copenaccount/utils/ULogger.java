package com.lanleren.copenaccount.utils;

import android.util.Log;

/**
 * The SDK's log, written to logcat only while switched on.
 */
public class ULogger {

    private static volatile boolean enabled;

    private ULogger() {
    }

    public static void setLogger(boolean enable) {
        enabled = enable;
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
