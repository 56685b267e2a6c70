/*
 * Customer details section of the customer form. The overridden initView inflates the details
 * layout into this view and points the inherited linearLayout field at that layout's
 * ll_details_view container.
 */
package com.welrolor.lianlian.np.b.component.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.view.base.BBaseCustomerInfoView;

public class BCustomerDetailsInfoView extends BBaseCustomerInfoView {

    private static final String TAG = "CustomerNormalInfoView";

    public BCustomerDetailsInfoView(Context context) {
        super(context);
    }

    public BCustomerDetailsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        // Passing this as the root attaches the layout to this view and returns this view, so
        // findViewById searches the new children.
        View  root = LayoutInflater.from(context).inflate(R.layout.layout_add_customer_details_info, this);
        linearLayout = root.findViewById(R.id.ll_details_view);
    }
}
