/*
 * Callbacks for a floating view's customer actions: close, show details, call next, modify, SMS,
 * reload and hide the window.
 */
package com.welrolor.phone.iface;

import com.welrolor.phone.iface.base.OnBaseFloatingViewClickListener;

public interface CustomerHungUpFloatingViewClickListener extends OnBaseFloatingViewClickListener {
    void closeWindow();
    void showCustomerDetails();
    void callNext();
    void modifyCustomer();
    void sendSms();
    void onReloadWindow();
    void noShowWindow();

}
