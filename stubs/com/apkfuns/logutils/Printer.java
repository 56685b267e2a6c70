// Stand-in for LogUtils (com.apkfuns.logutils), written for this project.
package com.apkfuns.logutils;

import android.util.Log;

/**
 * Prints under one tag through android.util.Log. Returned by {@link LogUtils#tag(String)}.
 */
public class Printer {
    private final String tag;

    Printer(String tag) {
        this.tag = tag;
    }

    public void d(Object... messages) {
        Log.d(tag, join(messages));
    }

    public void e(Object... messages) {
        Log.e(tag, join(messages));
    }

    static String join(Object[] messages) {
        if (messages == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < messages.length; i++) {
            if (i > 0) sb.append(' ');
            Object m = messages[i];
            if (m instanceof Throwable) {
                sb.append(Log.getStackTraceString((Throwable) m));
            } else {
                sb.append(m);
            }
        }
        return sb.toString();
    }
}
