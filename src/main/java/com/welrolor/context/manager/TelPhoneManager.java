/*
 * Reads the device IMEI through the telephony service and returns an empty string when it cannot
 * be read.
 */
package com.welrolor.context.manager;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.welrolor.context.AppContext;

import java.lang.reflect.Method;

public class TelPhoneManager {
    /**
     * 获取IMEI
     */
    public static String getIMEI() {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager)AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

            // Below Lollipop getDeviceId is called directly. Otherwise getImei is found by
            // reflection, and any lookup or invocation failure is caught.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                imei = tm.getDeviceId();

            } else {
                Method method = tm.getClass().getMethod("getImei");
                method.setAccessible(true);
                imei = (String)method.invoke(tm);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }
}
