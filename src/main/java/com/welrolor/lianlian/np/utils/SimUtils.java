/*
 * Reads the device's line-1 phone number through TelephonyManager and strips "+86" and any other
 * "+" from it. It returns an empty string when the SMS, phone-number and phone-state permissions
 * are all denied.
 */
package com.welrolor.lianlian.np.utils;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.welrolor.context.AppContext;
import com.welrolor.utils.StringUtils;

public class SimUtils {

    public static String getSimNumber() {
        Application mContext = AppContext.getAppContext();
        TelephonyManager phoneMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        //检查权限
        try {
            // The early return only happens when all three permissions are denied, so holding any
            // one of them lets the read go ahead.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every "+86" is removed first and then any remaining "+", so "+86" followed by digits
        // becomes just the digits.
        return StringUtils.null2Empty(phoneMgr.getLine1Number()).replace("+86", "").replace("+", "");

    }
}
