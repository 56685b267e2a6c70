package com.welrolor.lianlian.np.component.titlebar;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar measures.
 */
public final class StatusBarUtils {

    /** Used when the system does not name its status bar height (24dp, Android's default). */
    private static final int DEFAULT_HEIGHT_DP = 24;

    private StatusBarUtils() {
    }

    /** The status bar's height in px. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int height = resources.getDimensionPixelSize(id);
            if (height > 0) {
                return height;
            }
        }
        return (int) (DEFAULT_HEIGHT_DP * resources.getDisplayMetrics().density + 0.5f);
    }
}
