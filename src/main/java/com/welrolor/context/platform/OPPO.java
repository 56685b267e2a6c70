/*
 * Opens a vendor security-center screen that lists floating windows, so the user can switch on
 * overlay permission for this app.
 */
package com.welrolor.context.platform;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class OPPO {

    /**
     * OPPO-手机管家
     * 步骤：com.coloros.safecenter->悬浮窗管理->应用名打开开关
     */
    public static void settingOverlayPermission(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Explicit component, so startActivity throws ActivityNotFoundException on devices without
        // this package or activity.
        ComponentName comp = new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        intent.setComponent(comp);
        context.startActivity(intent);
    }
}
