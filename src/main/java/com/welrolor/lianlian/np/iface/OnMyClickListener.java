/*
 * A no-argument click callback, not tied to any View.
 */
package com.welrolor.lianlian.np.iface;

public interface OnMyClickListener {
    void onMyClick();
}
