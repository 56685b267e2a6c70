package com.welrolor.lianlian.np.constant;

/**
 * The button that closed a selection dialog.
 */
public enum DialogBtnType {
    CONFIRM,
    CANCEL
}
