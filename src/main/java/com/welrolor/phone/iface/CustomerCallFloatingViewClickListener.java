/*
 * Callbacks for a floating view to close itself or show customer details.
 */
package com.welrolor.phone.iface;

import com.welrolor.phone.iface.base.OnBaseFloatingViewClickListener;

public interface CustomerCallFloatingViewClickListener extends OnBaseFloatingViewClickListener {
    void closeWindow();
    void showCustomerDetails();
}
