/*
 * Reports whether the device matches either of two old-platform cases: one manufacturer at API
 * LOLLIPOP or lower, or another at KITKAT or lower.
 */
package com.welrolor.face.utils;

import android.os.Build;

public class SystemUtil {
    public static boolean isDismissVersion(){
        return isSamsungBelowAndroid5() || isMUIBelowSDK19();
    }

    private static boolean isSamsungBelowAndroid5() {
        // The null check comes first, so toLowerCase is never called on a null manufacturer.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP &&
                Build.MANUFACTURER != null &&
                "samsung".equals(Build.MANUFACTURER.toLowerCase());

    }

    private static boolean isMUIBelowSDK19() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT &&
                Build.MANUFACTURER != null &&
                "xiaomi".equals(Build.MANUFACTURER.toLowerCase());

    }
}
