/*
 * Matches UnknownHungUpFloatingViewClickListener method for method, plus onShowMore, but neither
 * extends the other, so an implementation must declare both to serve both.
 */
package com.welrolor.phone.iface;

import com.welrolor.phone.iface.base.OnBaseFloatingViewClickListener;

public interface BatchUnknownHungUpFloatingViewClickListener extends OnBaseFloatingViewClickListener {
    /**
     * 关闭弹窗悬浮框
     */
    void closeWindow();
    /**
     * 建档
     */
    void createCustomer();
    /**
     * 短信发送
     */
    void sendSms();
    /**
     * 再也不显示弹框
     */
    void noShowWindow();
    /**
     * 下一位
     */
    void onNext();

    void onReloadWindow();

    void onShowMore();

}
