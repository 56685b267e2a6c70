package com.welrolor.face.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Status bar colour from a colour resource, and dark or light status bar icons. */
public class StatusBarUtils {

    /** colorResId is a colour resource id. */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        StatusBarUtil.setStatusBarColor(activity, ContextCompat.getColor(activity, colorResId));
    }

    /** dark = dark icons, for a light status bar (Android 6+). */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
