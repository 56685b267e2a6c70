package com.welrolor.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.VibrateUtils;

import java.util.Locale;

/**
 * Facts about the phone for the server's device records.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /** Model, e.g. "Pixel 6". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** Android release, e.g. "13". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** Manufacturer, e.g. "HUAWEI". */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /** Brand, e.g. "HONOR". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** Device (industrial design) name. */
    public static String getSystemDevice() {
        return Build.DEVICE;
    }

    /** Language of the current locale, e.g. "zh". */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The id the app uses for this device: Settings.Secure.ANDROID_ID (stable per app signing
     * key and user); "" when the platform gives none.
     */
    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        String id = Settings.Secure.getString(
                com.blankj.utilcode.util.Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * Vibrates for the given milliseconds (needs android.permission.VIBRATE).
     */
    public static void vibrate(long milliseconds) {
        VibrateUtils.vibrate(milliseconds);
    }
}
