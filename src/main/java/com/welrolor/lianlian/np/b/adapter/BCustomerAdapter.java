/*
 * Binds each BCustomer to a list row showing its name, the time of its first call, a label that
 * depends on whether it has any calls, and a receive button whose visibility depends on owner
 * type. Taps on the call and receive views are registered as child clicks.
 */
package com.welrolor.lianlian.np.b.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.BCustomer;
import com.welrolor.lianlian.np.R;

import java.util.List;

public class BCustomerAdapter extends BaseQuickAdapter<BCustomer, BaseViewHolder> {
    private static final String TAG = "CustomerAdapter";

    public BCustomerAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.ll_call);
        addChildClickViewIds(R.id.ll_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, BCustomer item) {
        String name = item.getName();
        List<BCustomer.Call> calls = item.getCalls();
        // Names longer than 15 characters keep their first 15 plus "...", so a 20-character name
        // shows as 18 characters.
        name = name.length() > 15 ? name.substring(0, 15) + "..." : name;
        helper.setText(R.id.tv_name, name);
        // With no calls the time shows "-"; otherwise callTime must be at least 16 characters
        // long, since characters 5 to 15 are taken.
        helper.setText(R.id.tv_next_connect_time, calls.size() == 0 ? "-" : calls.get(0).getCallTime().substring(5, 16));
        helper.setText(R.id.tv_connect_status, calls.size() == 0 ? "未联系" : "已联系");
        // ownerType 0 hides the receive button
        if (item.getOwnerType() == 0) {
            helper.findView(R.id.ll_receive).setVisibility(View.GONE);
        } else {
            helper.findView(R.id.ll_receive).setVisibility(View.VISIBLE);
        }
    }
}
