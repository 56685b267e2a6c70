package com.welrolor.lianlian.np.platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * MIUI (Xiaomi) screens.
 */
public final class MIUI {

    private static final String ACTION_PERMISSION_EDITOR = "miui.intent.action.APP_PERM_EDITOR";
    private static final String SECURITY_CENTER = "com.miui.securitycenter";

    private MIUI() {
    }

    /**
     * Opens MIUI's permission editor of this app (Security Center); where MIUI has none, the
     * system's app details page.
     */
    public static void gotoMiuiPermission(Activity activity) {
        String pkg = activity.getPackageName();
        Intent editor = new Intent(ACTION_PERMISSION_EDITOR);
        editor.putExtra("extra_pkgname", pkg);
        Intent[] candidates = {
                new Intent(editor).setClassName(SECURITY_CENTER,
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"),
                new Intent(editor).setClassName(SECURITY_CENTER,
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity"),
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", pkg, null)),
        };
        for (Intent intent : candidates) {
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException | SecurityException ignored) {
                // try the next screen
            }
        }
    }
}
