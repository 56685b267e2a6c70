/*
 * Inflates the member-info layout into itself. setMemberInfoBean stores the customer in the bean
 * field before calling updateView, so that method can read the new value.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welrolor.context.bean.Customer;
import com.welrolor.lianlian.np.R;

public class MemberInfoView extends LinearLayout {
    private static final String TAG = "MemberInfoView";
    private Customer bean;
    public MemberInfoView(Context context) {
        super(context);
        initView(context);
    }

    public MemberInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's views directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_member_info, this);
    }

    public void setMemberInfoBean(Customer bean) {
        this.bean = bean;
        updateView();
    }

    private void updateView() {
    }
}
