/*
 * Base LinearLayout for customer info views: subclasses build their layout in initView, and
 * setAdapter hands the stored linearLayout to an adapter's updateView.
 */
package com.welrolor.lianlian.np.b.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 用于构造客户信息的视图
 */
public abstract class BBaseCustomerInfoView extends LinearLayout {

    protected LinearLayout linearLayout;

    public BBaseCustomerInfoView(Context context) {
        super(context);
        // initView runs inside this constructor, so a subclass's own field initializers have not
        // run yet when it is called.
        initView(context);
    }

    public BBaseCustomerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * 初始化视图
     */
    protected abstract void initView(Context context);

    /**
     * 将布局交给适配器更新
     */
    public void setAdapter(BBaseCustomerInfoAdapter linearLayout){
        // Passes this.linearLayout, which a subclass is expected to assign in initView; the
        // parameter here is the adapter despite its name.
        linearLayout.updateView(this.linearLayout);
    }
}
