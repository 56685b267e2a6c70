/*
 * Reports whether the device brand, after lowercasing, equals either of two fixed brand strings.
 */
package com.welrolor.lianlian.np.platform;

import android.os.Build;

import com.blankj.utilcode.util.StringUtils;

public class PlatformManager {

    public static boolean isMIUI() {
        String brand = Build.BRAND.toLowerCase();
        return StringUtils.equals("xiaomi", brand) || StringUtils.equals("redmi", brand);
    }

}
