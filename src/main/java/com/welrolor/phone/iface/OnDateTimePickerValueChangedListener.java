/*
 * Callback receiving a date-time picker's changed value as a string.
 */
package com.welrolor.phone.iface;

public interface OnDateTimePickerValueChangedListener {
    void onDataTimePickerValueChanged(String value);
}
