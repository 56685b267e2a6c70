/*
 * Callbacks for the clear and confirm buttons of a bottom search bar.
 */
package com.welrolor.lianlian.np.iface;

public interface OnBottomSearchBtnClickListener {

    void onClearClick();

    void onConfirmClick();
}
