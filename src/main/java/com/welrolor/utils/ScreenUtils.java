package com.welrolor.utils;

/**
 * Screen metrics. Hands on to blankj ScreenUtils.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Width in pixels of the area the app draws in.
     */
    public static int getAppScreenWidth() {
        return com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth();
    }
}
