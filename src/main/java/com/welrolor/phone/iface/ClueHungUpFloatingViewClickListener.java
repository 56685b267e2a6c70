/*
 * Callbacks for a floating view's actions on a clue: close, create customer, call next, modify and
 * show details.
 */
package com.welrolor.phone.iface;

import com.welrolor.phone.iface.base.OnBaseFloatingViewClickListener;

public interface ClueHungUpFloatingViewClickListener extends OnBaseFloatingViewClickListener {
    void closeWindow();
    void createCustomer();
    void callNext();
    void modifyClue();
    void showClueDetails();
}
