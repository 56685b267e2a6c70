/*
 * Callback that passes a customer's base info along with a type string.
 */
package com.welrolor.lianlian.np.b.iface;

import com.welrolor.context.bean.BCustomer;

public interface DialogCallback {
    void onDataPassed(BCustomer.BaseInfo baseInfo, String type);
}
