package com.welrolor.utils;

/**
 * dp/sp to pixel conversion with the app's display metrics. Hands on to blankj SizeUtils.
 */
public class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return com.blankj.utilcode.util.SizeUtils.dp2px(dpValue);
    }

    public static int sp2px(float spValue) {
        return com.blankj.utilcode.util.SizeUtils.sp2px(spValue);
    }
}
