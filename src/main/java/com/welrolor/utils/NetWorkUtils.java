package com.welrolor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.welrolor.context.constant.NetWorkType;

/**
 * The current connection type, as the app's NetWorkType.
 */
public class NetWorkUtils {

    private NetWorkUtils() {
    }

    /**
     * NETWORK_NO without an active connection; otherwise the kind of connection
     * (NETWORK_WIFI, NETWORK_ETHERNET, NETWORK_2G/3G/4G/5G), NETWORK_UNKNOWN when it cannot be
     * told.
     * Needs android.permission.ACCESS_NETWORK_STATE.
     */
    @SuppressWarnings("deprecation")
    public static NetWorkType getNetworkType(Context context) {
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NetWorkType.NETWORK_NO;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetWorkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetWorkType.NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                return NetWorkType.NETWORK_UNKNOWN;
        }
    }

    private static NetWorkType mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NetWorkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return NetWorkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NetWorkType.NETWORK_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetWorkType.NETWORK_5G;
            default:
                return NetWorkType.NETWORK_UNKNOWN;
        }
    }
}
