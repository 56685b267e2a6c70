package com.welrolor.utils;

import android.app.Activity;
import android.view.View;

/**
 * Shows and hides the soft keyboard. Hands on to blankj KeyboardUtils.
 */
public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) return;
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(view);
    }

    /**
     * Gives the view focus and opens the keyboard for it.
     */
    public static void showSoftInput(View view) {
        if (view == null) return;
        com.blankj.utilcode.util.KeyboardUtils.showSoftInput(view);
    }
}
