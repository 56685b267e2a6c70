/*
 * Callback receiving the list of SelectBean options chosen in a select dialog.
 */
package com.welrolor.phone.iface;

import com.welrolor.context.bean.SelectBean;

import java.util.List;

public interface OnSelectDialogValueChangedListener3 {
    void onSelectDialogValueChanged(List<SelectBean> selectOptions);
}
