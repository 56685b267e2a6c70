/*
 * Base row view for customer info: each constructor calls the subclass's initView, and setAdapter
 * then hands the protected linearLayout to the adapter so it can fill it. Because initView runs
 * inside the superclass constructor, a subclass's own field initializers have not run yet when it
 * executes.
 */
package com.welrolor.lianlian.np.component.customer.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.adapter.view.base.BaseCustomerInfoAdapter;

public abstract class BaseCustomerInfoView extends LinearLayout {

    /**
     * Container the adapter writes into; a subclass's initView is expected to assign it before
     * setAdapter is called.
     */
    protected LinearLayout linearLayout;


    public BaseCustomerInfoView(Context context) {
        super(context);
        initView(context);
    }

    public BaseCustomerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setAdapter(BaseCustomerInfoAdapter adapter) {
        adapter.updateView(linearLayout);
    }

    protected abstract void initView(Context context);
}
