/*
 * Callbacks for the actions of a floating view: close, create customer, blacklist, hide, SMS,
 * next, dismiss, reload and show more.
 */
package com.welrolor.phone.iface;

import com.welrolor.phone.iface.base.OnBaseFloatingViewClickListener;

public interface BatchHungUpFloatingViewClickListener extends OnBaseFloatingViewClickListener {
    public void closeWindow();
    public void createCustomer();
    public void blackList();
    public void noShowWindow();
    public void sendSms();
    public void onNext();
    public void onDismiss();
    public void onReloadWindow();

    void onShowMore();
}
