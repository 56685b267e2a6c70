/*
 * Callback receiving the single SelectBean chosen in a select dialog.
 */
package com.welrolor.phone.iface;

import com.welrolor.context.bean.SelectBean;

public interface OnSelectDialogValueChangedListener2 {
    void onSelectDialogValueChanged(SelectBean selectBean);
}
