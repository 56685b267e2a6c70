/*
 * Callback receiving the list of items selected in a dialog, of any element type.
 */
package com.welrolor.phone.iface;

import java.util.List;

public interface OnSelectDialogValueChangedListener <T extends Object>{
    void onSelectDialogValueChanged(List<T> selectInfo);
}
