/*
 * Receives a loaded CustomerConfig through a single callback.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.lianlian.np.bean.CustomerConfig;

public interface OnConfigResultListener {
    void onConfigResult(CustomerConfig result);
}
