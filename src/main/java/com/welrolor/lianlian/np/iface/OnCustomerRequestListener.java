/*
 * Delivers either the resulting Customer or the Throwable from a failed request.
 */
package com.welrolor.lianlian.np.iface;

import com.welrolor.context.bean.Customer;

public interface OnCustomerRequestListener {

    void onResponse(Customer customer);

    void onFailure(Throwable t);
}
