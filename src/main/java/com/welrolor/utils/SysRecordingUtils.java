package com.welrolor.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.blankj.utilcode.util.RomUtils;

/**
 * Phone-maker detection and the way into each maker's automatic call-recording setting.
 */
public class SysRecordingUtils {

    private SysRecordingUtils() {
    }

    public static boolean isHUAWEI() {
        return RomUtils.isHuawei();
    }

    public static boolean isMIUI() {
        return RomUtils.isXiaomi();
    }

    public static boolean isOPPO() {
        return RomUtils.isOppo();
    }

    public static boolean isVIVO() {
        return RomUtils.isVivo();
    }

    /** Opens Huawei/Honor's call settings (where automatic call recording is switched on). */
    public static void startHuaweiRecord() {
        startFirst(new ComponentName("com.android.phone", "com.android.phone.MSimCallFeaturesSetting"),
                new ComponentName("com.android.phone", "com.android.phone.CallFeaturesSetting"));
    }

    /** Opens MIUI's call-recording settings. */
    public static void startXiaomiRecord() {
        startFirst(new ComponentName("com.android.phone", "com.android.phone.settings.CallRecordSetting"),
                new ComponentName("com.android.phone", "com.android.phone.settings.MiuiCallFeaturesSetting"));
    }

    /** Opens ColorOS's call-recording settings. */
    public static void startOppoRecord() {
        startFirst(new ComponentName("com.android.phone", "com.android.phone.OppoCallFeaturesSetting"),
                new ComponentName("com.coloros.dialer", "com.coloros.dialer.settings.CallRecordSetting"));
    }

    /** Opens vivo's call-recording settings. */
    public static void startViVoRecord() {
        startFirst(new ComponentName("com.android.incallui", "com.android.incallui.record.CallRecordSetting"),
                new ComponentName("com.android.dialer", "com.android.dialer.settings.CallRecordSetting"));
    }

    /**
     * Starts the first of the screens that exists on this phone. When none does, the phone
     * app's details page is opened, and when even that is missing, the dialer.
     */
    private static void startFirst(ComponentName... components) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        PackageManager pm = context.getPackageManager();
        for (ComponentName component : components) {
            Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(component)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(pm) != null && tryStart(context, intent)) return;
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + components[0].getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (details.resolveActivity(pm) != null && tryStart(context, details)) return;
        tryStart(context, new Intent(Intent.ACTION_DIAL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static boolean tryStart(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
