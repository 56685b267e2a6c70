// Stand-in for DKVideoPlayer 3.x (com.dueeeke), written for this project.
package com.dueeeke.videoplayer.util;

import android.content.Context;
import android.util.TypedValue;

import java.util.Locale;

/**
 * Small helpers for the player.
 */
public final class PlayerUtils {
    private PlayerUtils() {
    }

    /** dp to whole pixels for the screen's density. */
    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /** Milliseconds as m:ss, or h:mm:ss from an hour on. */
    public static String stringForTime(int timeMs) {
        int total = Math.max(0, timeMs / 1000);
        int s = total % 60, m = (total / 60) % 60, h = total / 3600;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }
}
