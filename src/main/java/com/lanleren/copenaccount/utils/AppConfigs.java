package com.lanleren.copenaccount.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The SDK's stored settings (one SharedPreferences file) and small app-wide helpers.
 */
public class AppConfigs {

    /** Name of the SharedPreferences file the SDK keeps its values in. */
    public static final String SF_NAME = "copen_account_sdk";

    private static final SecureRandom RANDOM = new SecureRandom();

    private AppConfigs() {
    }

    private static SharedPreferences sf(Context context) {
        return context.getApplicationContext().getSharedPreferences(SF_NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getStringSF(Context context, String key) {
        return getStringSF(context, key, "");
    }

    /** The stored value, or defValue when there is none or it is empty. */
    public static String getStringSF(Context context, String key, String defValue) {
        String value = sf(context).getString(key, null);
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static void setStringSF(Context context, String key, String value) {
        sf(context).edit().putString(key, value).apply();
    }

    /**
     * A new order number for an opening request: the time to the millisecond and four random
     * digits, e.g. "202401311530120074821" (21 digits).
     */
    public static String getReqOrderId() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        return time + String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
    }

    /** A short toast; may be called from any thread. */
    public static void showToast(final Context context, final String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
