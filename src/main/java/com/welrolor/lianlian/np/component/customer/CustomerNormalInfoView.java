/*
 * Supplies the normal-info section to BaseCustomerInfoView. Its initView override inflates
 * layout_add_customer_normal_info into this view and stores the ll_normal_info container in the
 * inherited linearLayout field. The constructors only forward to the base class.
 */
package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.customer.base.BaseCustomerInfoView;

public class CustomerNormalInfoView extends BaseCustomerInfoView {
    private static final String TAG = "CustomerNormalInfoView";


    public CustomerNormalInfoView(Context context) {
        super(context);
    }

    public CustomerNormalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_add_customer_normal_info, this);
        linearLayout = view.findViewById(R.id.ll_normal_info);
    }
}
