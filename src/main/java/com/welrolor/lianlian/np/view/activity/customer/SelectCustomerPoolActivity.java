/*
 * Lets the user pick a customer pool from a list and, after a confirmation dialog, asks the view
 * model to move one customer into that pool. The launching intent supplies the owner name, which
 * marks the current pool in the adapter, and the customer id, which goes into the transfer
 * request.
 */
package com.welrolor.lianlian.np.view.activity.customer;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectPoolAdapter;
import com.welrolor.lianlian.np.bean.CustomerPool;
import com.welrolor.lianlian.np.databinding.ActivitySelectPoolBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.customer.SelectCustomerPoolViewModel;

public class SelectCustomerPoolActivity extends BaseListActivity<CustomerPool, ActivitySelectPoolBinding, SelectCustomerPoolViewModel> {
    private static final String TAG = "SelectPoolActivity";

    /**
     * Read by getAdapter, so it must be set by initData before the adapter is built; otherwise no
     * pool is marked as selected.
     */
    private String ownerName;
    private Long customerId;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ownerName = intent.getStringExtra("ownerName");
        // A missing extra gives 0, which is then sent as the customer id.
        customerId = intent.getLongExtra("customerId", 0L);
    }

    @Override
    protected SelectPoolAdapter getAdapter() {
        SelectPoolAdapter adapter = new SelectPoolAdapter(R.layout.item_select_pool);
        adapter.setSelected(ownerName);
        return adapter;
    }

    /**
     * The id argument is the pool id; customerId comes from the intent, and type 8 is passed
     * through as given.
     */
    private void transfer2Pool(String id) {
        // The loading indicator is shown here, but nothing in this class dismisses it.
        ToastUtils.showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", customerId);
        requestMap.put("type", 8);
        requestMap.put("value", id);
        requestMap.put("memo", "");
        vm.transfer2Pool(requestMap);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CustomerPool item = (CustomerPool)adapter.getItem(position);
        // The id is read before the dialog opens, so the confirm callback moves the customer to
        // the pool that was tapped.
        String id = item.getId();
        IDialog.getInstance()
                .setOnConfirmClickListener(()-> transfer2Pool(id))
                .setMsg("确认将此客户移至客户池？")
                .show();
    }
}
