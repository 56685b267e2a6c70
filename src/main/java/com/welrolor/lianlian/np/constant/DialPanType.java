package com.welrolor.lianlian.np.constant;

/**
 * The kinds of key on the dial pad.
 */
public enum DialPanType {
    /** a digit, * or # */
    NUMBER,
    /** places the call */
    CALL,
    /** deletes the last character */
    BACKSPACE,
    /** folds the pad away */
    MINI
}
