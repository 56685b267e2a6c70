/*
 * Callbacks for bottom-bar actions on a CRM customer: transfer to pool or user, collect, share,
 * delete, fetch details.
 */
package com.welrolor.lianlian.np.iface;

public interface OnBottomBtnClickListener {
    /**
     * 流转去公海
     */
    void onTransfer2Pool();


    /**
     * 流转销售/客服
     */
    void onTransfer2User();


    /**
     * 收藏
     */
    void onCollect();


    /**
     * 共享给销售/客服
     */
    void onShare2User();


    /**
     * 删除CRM私海客户
     */
    void onDelCustomer();


    /**
     * 获取客户CRM资料
     */
    void getCustomer();


}
