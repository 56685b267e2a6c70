/*
 * Defines the rows of the settings screen. Each constant bundles a label, an icon-font glyph, an
 * icon color and the activity class to open. The label, glyph and color are read through the
 * blankj utility calls while the enum class initializes. So the first access to any constant must
 * come after that library has received the application context.
 */
package com.welrolor.lianlian.np.constant;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.view.activity.AccountActivity;
import com.welrolor.lianlian.np.view.activity.CallSettingActivity;
import com.welrolor.lianlian.np.view.activity.ConfigActivity;
import com.welrolor.lianlian.np.view.activity.HelpActivity;
import com.welrolor.lianlian.np.view.activity.setting.AboutActivity;

/**
 * 设置界面枚举类
 */
public enum SettingItem {
    CALL_SETTING(
            StringUtils.getString(R.string.call_setting),
            StringUtils.getString(R.string.font_call_setting),
            ColorUtils.getColor(R.color.setting_icon_color1),
            CallSettingActivity.class),
    PHONE_SETTING(
            StringUtils.getString(R.string.phone_setting),
            StringUtils.getString(R.string.font_phone_setting),
            ColorUtils.getColor(R.color.setting_icon_color3),
            ConfigActivity.class),
    ACCOUNT(
            StringUtils.getString(R.string.account),
            StringUtils.getString(R.string.font_account),
            ColorUtils.getColor(R.color.setting_icon_color2),
            AccountActivity.class),
    HELP(
            StringUtils.getString(R.string.help),
            StringUtils.getString(R.string.font_help),
            ColorUtils.getColor(R.color.setting_icon_color4),
            HelpActivity.class),
    ABOUT(
            StringUtils.getString(R.string.about),
            StringUtils.getString(R.string.font_about),
            ColorUtils.getColor(R.color.setting_icon_color5),
            AboutActivity.class);

    /**
     * Resolved once when the class loads, so it keeps the text for the locale active at that
     * moment and does not follow a later language change.
     */
    private final String name;
    private final String iconFont;
    private final int iconColor;
    private final Class<?> aClass;

    SettingItem(String name, String iconFont, int iconColor, Class<?> aClass) {
        this.name = name;
        this.iconFont = iconFont;
        this.iconColor = iconColor;
        this.aClass = aClass;
    }

    public String getLeftName() {
        return name;
    }

    public String getIconFont() {
        return iconFont;
    }

    public int getIconColor() {
        return iconColor;
    }

    /**
     * Returns the activity to launch for this row; for example, ABOUT gives AboutActivity.
     */
    public Class<?> getNextClass() {
        return aClass;
    }
}
