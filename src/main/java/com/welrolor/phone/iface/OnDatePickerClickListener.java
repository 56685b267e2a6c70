/*
 * Callback receiving the Date chosen when a date picker is confirmed.
 */
package com.welrolor.phone.iface;

import java.util.Date;

public interface OnDatePickerClickListener {

    void onConfirmClick(Date date);
}
