/*
 * Binds the sb_rightText attribute to SettingBar.setRightText, passing the text through as given
 * with no null check here.
 */
package com.welrolor.lianlian.np.adapter.binding;

import androidx.databinding.BindingAdapter;

import com.welrolor.lianlian.np.component.SettingBar;

public class SettingBarAdapter {

    /**
     * BindingAdapter：用于兼容低版本，自定义View属性
     * XML参考：<Button android:onClick="@{() -> vm.callback()}" app:text="@{vm.value}" />
     */
    @BindingAdapter("sb_rightText")
    public static void setRightText(SettingBar view, String text) {
        view.setRightText(text);
    }

}
