/*
 * List fragment base for record screens. It adds a lookup of one customer by id that opens the
 * customer detail screen only when the customer is owned by the current user; otherwise it shows a
 * message. A loading dialog stays up until either callback fires.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.iface.OnCustomerRequestListener;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.view.activity.customer.CustomerInfoActivity;
import com.welrolor.utils.StringUtils;

/**
 * 记录类型fragment
 * 提供公共方法
 */
public abstract class BaseRecordFragment<T, VB extends ViewDataBinding, VM extends BaseListViewModel<T>>
extends
BaseListFragment<T, VB, VM> {

    /**
     * 根据客户唯一Id查询客户信息
     * @param customerId 客户id
     */
    protected void queryCustomerById(String customerId) {
        // A fresh map is used so the list's own paging parameters are left untouched.
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("id", customerId);
        ToastUtils.showLoading();
        CustomerService.Companion.queryCustomerById(requestMap, new OnCustomerRequestListener() {
            @Override
            public void onResponse(Customer customer) {
                ToastUtils.dismiss();
                // An HTTP status of "1" means success; any other value shows the message returned
                // with the customer.
                if ("1".equals(customer.getHttpStatus())) {
                    String ownId = AppContext.getUid();
                    // Opens the detail screen only if the owner id exists, the current user id is
                    // not empty, and both match as strings; otherwise the customer belongs to
                    // someone else.
                    if (customer.getOwnerId()!=null&&StringUtils.isNotEmpty(ownId)
                            &&StringUtils.equals(customer.getOwnerId().toString(),ownId)){
                        Intent intent = new Intent(getActivity(),CustomerInfoActivity.class);
                        intent.putExtra("customerId",customer.getCustomerId());
                        startActivity(intent);
                    }else {
                        ToastUtils.showMessage("客户已被分配");
                    }
                }else {
                    ToastUtils.showMessage(customer.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Dismisses the dialog on failure too, so the loading shown before the call never
                // stays open.
                ToastUtils.dismiss();
                ToastUtils.showMessage("查询客户出错");
            }
        });
    }

}
