/*
 * Reports the Date chosen when a picker's confirm is clicked.
 */
package com.welrolor.lianlian.np.iface;

import java.util.Date;

public interface OnDatePickerClickListener {
    void onConfirmClick(Date selectDate);
}
