package com.welrolor.phone.iface;

/**
 * Callback for a switch button whose value is passed as a string.
 */
public interface OnSwitchButtonValueChangedListener {

    /**
     * 当前开关值变换
     * @param value 当前开关值
     */
    void onSwitchButtonViewChanged(String value);
}
