/*
 * Handlers a customer title bar calls to create a customer, open batch class, or search by
 * customer name.
 */
package com.welrolor.lianlian.np.b.iface;

public interface OnBCustomerTitleBarAction {
    void onCreateCustomer();
    void onToBatchClass();
    void onSearchCustomer(String customerName);
}
