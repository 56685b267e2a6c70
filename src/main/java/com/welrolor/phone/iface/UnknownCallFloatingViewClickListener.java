/*
 * Callbacks for a floating view to close itself or create a customer record.
 */
package com.welrolor.phone.iface;

import com.welrolor.phone.iface.base.OnBaseFloatingViewClickListener;

public interface UnknownCallFloatingViewClickListener extends OnBaseFloatingViewClickListener {
    /**
     * 关闭弹窗悬浮框
     */
    void closeWindow();
    /**
     * 建档
     */
    void createCustomer();
}
