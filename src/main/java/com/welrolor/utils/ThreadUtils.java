package com.welrolor.utils;

/**
 * Posts work to the main thread. Hands on to blankj ThreadUtils.
 */
public class ThreadUtils {

    private ThreadUtils() {
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }

    /**
     * Posts to the main thread after delayMillis.
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
