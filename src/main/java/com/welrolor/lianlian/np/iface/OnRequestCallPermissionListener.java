/*
 * Signals, with no arguments, that call permission was granted.
 */
package com.welrolor.lianlian.np.iface;

public interface OnRequestCallPermissionListener {
    void callPermissionPermit();
}
