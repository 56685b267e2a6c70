/*
 * Extended-info section of the customer form. The overridden initView inflates the extend layout
 * into this view, keeps the returned view for getView, and points the inherited linearLayout field
 * at its ll_extend_view container.
 */
package com.welrolor.lianlian.np.b.component.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.view.base.BBaseCustomerInfoView;

public class BCustomerExtendInfoView extends BBaseCustomerInfoView {
    private static final String TAG = "CustomerExtendInfoView";
    private View view;

    public BCustomerExtendInfoView(Context context) {
        super(context);
    }

    public BCustomerExtendInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getView() {
        return view;
    }

    @Override
    protected void initView(Context context) {
        // inflate with a root returns that root, so view holds this same view rather than the
        // layout's top element.
        view = LayoutInflater.from(context).inflate(R.layout.layout_add_customer_extend_info, this);
        linearLayout = view.findViewById(R.id.ll_extend_view);
    }
}
