package com.welrolor.face.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/** Status bar of the face screens: drawn by the app, in a given colour. */
public class StatusBarUtil {

    /** Lets the window draw behind an opaque, app-coloured status bar. */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /** color is an ARGB colour value. */
    public static void setStatusBarColor(Activity activity, int color) {
        setTranslucentStatus(activity);
        activity.getWindow().setStatusBarColor(color);
    }
}
