/*
 * Callback receiving the chosen radio button's position and its data value.
 */
package com.welrolor.phone.iface;

public interface OnRadioButtonValueChangedListener {

    void onRadioButtonValueChanged(int position, String dataValue);
}
