/*
 * Same shape as OnSelectDialogValueChangedListener, but a separate type, so the two cannot be used
 * in place of each other.
 */
package com.welrolor.phone.iface;

import java.util.List;

public interface OnSelectDialogValueChangedListener4 <T extends Object>{

    void onSelectDialogValueChanged(List<T> selectInfo);
}
