/*
 * Maps a carrier code to a Chinese-language carrier name and reads the first line's phone number
 * from the system telephony service, using the app-wide context. Both methods are static and hold
 * no state.
 */
package com.welrolor.context.manager;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.welrolor.context.AppContext;
import com.welrolor.utils.StringUtils;

public class SimManager {

    /**
     * 获取运营商
     */
    public static String getSIMService(String code) {
        //        CMCC:中国移动 CUCC:中国联通 CTCC:中国电信 CRBC:中国广电
        if (StringUtils.equals(code, "CMCC")) {
            return "中国移动";

        } else if (StringUtils.equals(code, "CUCC")) {
            return "中国联通";

        } else if (StringUtils.equals(code, "CTCC")) {
            return "中国电信";

        } else if (StringUtils.equals(code, "CRBC")) {
            return "中国广电";

        } else {
            // Any code other than the four listed comes back unchanged.
            return code;

        }
    }


    public static String getSim1Number() {
        // Stays empty when any step below throws, so failures yield "" instead of an exception.
        String number = "";
        try {
            Application appContext = AppContext.getAppContext();
            TelephonyManager tm = (TelephonyManager)appContext.getSystemService(Context.TELEPHONY_SERVICE);

            // Gives up only when none of the permissions that expose the number is granted
            try {
                if (ActivityCompat.checkSelfPermission(appContext, Manifest.permission.READ_SMS) !=
                        PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(appContext,
                        Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE) !=
                                PackageManager.PERMISSION_GRANTED) {
                    return "";

                }
            } catch (Exception e) {
                // A failing permission check is only logged, and the number is still read.
                e.printStackTrace();
            }
            number = tm.getLine1Number();
            // getLine1Number may return null, so it goes through null2Empty before the replace
            // calls.
            number = StringUtils.null2Empty(number);
            // The country prefix goes first, then any other plus sign, so "+86123" becomes "123".
            // In the reverse order "86" would remain.
            number = number.replace("+86", "");
            number = number.replace("+", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

}
