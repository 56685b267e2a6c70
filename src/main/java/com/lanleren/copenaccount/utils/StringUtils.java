package com.lanleren.copenaccount.utils;

import android.widget.TextView;

/**
 * Null-safe text helpers.
 */
public class StringUtils {

    private StringUtils() {
    }

    /** "" for null, otherwise the value itself. */
    public static String checkNull(String value) {
        return value == null ? "" : value;
    }

    /** Sets the text of a view that may already be gone; null text shows as empty. */
    public static void setViewText(TextView view, String text) {
        if (view != null) {
            view.setText(checkNull(text));
        }
    }

    /** The number in value, or 0 when it is empty or not a number. */
    public static float toFloat(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
