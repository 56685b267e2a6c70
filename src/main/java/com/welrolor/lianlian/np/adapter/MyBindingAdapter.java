/*
 * Static helper that passes a string to a SettingBar as its right-side text.
 */
package com.welrolor.lianlian.np.adapter;

import com.welrolor.lianlian.np.component.SettingBar;

public class MyBindingAdapter {

    private static final String TAG = "MyBindingAdapter";

    public static void setSettingBarRightText(SettingBar settingBar, String string) {
        settingBar.setRightText(string);
    }

}
