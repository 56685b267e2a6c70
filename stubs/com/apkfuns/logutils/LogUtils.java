// Stand-in for LogUtils (com.apkfuns.logutils), written for this project.
package com.apkfuns.logutils;

import android.util.Log;

/**
 * Static logging front: prints through android.util.Log under the tag "LogUtils", or under the
 * tag given to {@link #tag(String)}. Several arguments are joined with spaces.
 */
public final class LogUtils {
    static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    public static Printer tag(String tag) {
        return new Printer(tag == null || tag.isEmpty() ? DEFAULT_TAG : tag);
    }

    public static void d(Object... messages) {
        Log.d(DEFAULT_TAG, Printer.join(messages));
    }

    public static void e(Object... messages) {
        Log.e(DEFAULT_TAG, Printer.join(messages));
    }
}
