package com.lanleren.copenaccount.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Identifiers of this phone.
 */
public class DeviceIdUtils {

    private static final String KEY_DEVICE_UUID = "share_device_uuid";
    /** The ANDROID_ID many old devices share, useless as an identifier. */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private DeviceIdUtils() {
    }

    /**
     * The IMEI when the app may read it (READ_PHONE_STATE; newer Android gives it to system apps
     * only), otherwise the device id of {@link #getid(Context)}.
     */
    @SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (manager != null) {
                    String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
                    if (!TextUtils.isEmpty(imei)) {
                        return imei;
                    }
                }
            } catch (RuntimeException ignored) {
                // not allowed on this Android: use the device id
            }
        }
        return getid(context);
    }

    /**
     * A stable id of this device for this app: ANDROID_ID, or a random UUID made once and
     * stored when ANDROID_ID is missing or the shared one.
     */
    @SuppressWarnings("HardwareIds")
    public static String getid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId) && !SHARED_ANDROID_ID.equals(androidId)) {
            return androidId;
        }
        String stored = AppConfigs.getStringSF(context, KEY_DEVICE_UUID);
        if (TextUtils.isEmpty(stored)) {
            stored = UUID.randomUUID().toString().replace("-", "");
            AppConfigs.setStringSF(context, KEY_DEVICE_UUID, stored);
        }
        return stored;
    }
}
