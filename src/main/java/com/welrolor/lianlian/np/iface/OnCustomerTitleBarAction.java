/*
 * Title-bar callbacks for creating a customer and for searching with a text key.
 */
package com.welrolor.lianlian.np.iface;

public interface OnCustomerTitleBarAction {

    void onCreateCustomer();

    void onSearchCustomer(String key);
}
