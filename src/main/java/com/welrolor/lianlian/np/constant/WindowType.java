/*
 * Kinds of call window: outgoing, hung-up and incoming, plus the unknown-number variants.
 */
package com.welrolor.lianlian.np.constant;

public enum WindowType {
    UNKNOWN_OUT_CALL,
    UNKNOWN_HUNG_UP,
    CALL_OUT_WINDOW,
    HUNG_UP_WINDOW,
    CALL_IN_WINDOW
}
