/*
 * Multi-select customer picker built on BaseMultiListActivity. It supplies an adapter for the
 * searchable list and one for the selected items, and pushes the current selection into the list
 * adapter through updateList. It also builds the search request, where only customerNo carries the
 * typed text and the result date field is fixed to "ctime".
 */
package com.welrolor.lianlian.np.view.activity.task;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.bean.Customer;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectCustomerAdapter;
import com.welrolor.lianlian.np.adapter.data.SelectedCustomerAdapter;
import com.welrolor.lianlian.np.view.activity.base.BaseMultiListActivity;
import com.welrolor.lianlian.np.viewmodel.customer.SelectCustomerViewModel;

import java.util.List;

public class SelectCustomerActivity extends BaseMultiListActivity<Customer, SelectCustomerViewModel> {
    private static final String TAG = "SelectCustomerActivity";

    @Override
    protected BaseQuickAdapter<Customer, BaseViewHolder> getSelectedAdapter() {
        return new SelectedCustomerAdapter(R.layout.item_common_selected_by_multi_list);
    }

    @Override
    protected SelectCustomerAdapter getAdapter() {
        return new SelectCustomerAdapter(R.layout.item_select_customer);
    }

    /**
     * The cast holds because getAdapter returns a SelectCustomerAdapter; changing getAdapter's
     * type would make this fail.
     */
    @Override
    protected void updateList(List<Customer> list) {
        ((SelectCustomerAdapter) mAdapter).setSelectedList(list);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Whatever is typed, whether name, number or phone as the hint suggests, is sent in this
        // one field.
        requestMap.put("customerNo", searchContent);
        requestMap.put("source", "");
        requestMap.put("stage", "");
        requestMap.put("custPool", "");
        requestMap.put("batchId", "");
        requestMap.put("ctimeStart", "");
        requestMap.put("ctimeEnd", "");
        requestMap.put("sort", "");
        // Every other filter is sent as an empty string, so only the search text narrows results.
        requestMap.put("dataflag", "ctime");
        requestMap.put("lianxi", "");
        requestMap.put("userNo", "");
        requestMap.put("label", "");
        requestMap.put("orderBy", "");
        return requestMap;
    }

    @Override
    protected String getPageTitle() {
        return "选择客户";
    }

    @Override
    protected String getSearchHint() {
        return "客户姓名/编号/手机号";
    }
}
