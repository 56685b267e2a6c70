/*
 * Callback receiving the new area value from a picker as a string.
 */
package com.welrolor.phone.iface;

public interface OnAreaPickerValueChangedListener {

    void onAreaPickerValueChanged(String areaStr);
}
