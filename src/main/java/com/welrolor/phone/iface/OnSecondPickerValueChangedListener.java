/*
 * Callback receiving a second picker's changed value as a string.
 */
package com.welrolor.phone.iface;

public interface OnSecondPickerValueChangedListener {

    void onSecondPickerValueChanged(String value);

}
