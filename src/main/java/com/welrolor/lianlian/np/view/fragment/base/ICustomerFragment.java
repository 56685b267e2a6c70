/*
 * Base fragment for customer lists, shown with CustomerAdapter2 rows; it reloads when a
 * "refresh_customer_list" bus event arrives. Tapping the call button dials right away when the
 * customer has one number, or opens a dialog to pick between the normal and urgent numbers.
 * Tapping a row opens the detail screen with the customer's id and JSON, and a long press copies
 * the displayed phone number.
 */
package com.welrolor.lianlian.np.view.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseListViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CustomerAdapter2;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.view.activity.customer.CustomerInfoActivity;
import com.welrolor.lianlian.np.view.dialog.SelectNumberDialog;
import com.welrolor.phone.help.CustomerHelper;
import com.welrolor.utils.GsonUtils;

import java.util.Map;

public abstract class ICustomerFragment<VB extends ViewDataBinding, VM extends BaseListViewModel<Customer>>
        extends BaseCustomerFragment<Customer, VB, VM> {

    private static final String TAG = "BaseCustomerFragment";

    /**
     * Last customer tapped; the number-picker callback reads this field when a number is chosen,
     * not a copy taken at tap time.
     */
    private Customer customer;

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_customer_list").observe(getViewLifecycleOwner(),o->onAutoRefresh());
    }

    @Override
    protected BaseQuickAdapter<Customer, BaseViewHolder> getAdapter() {
        return new CustomerAdapter2(R.layout.item_customer2);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the call button is handled; other child clicks do nothing.
        if (id == R.id.ll_call) {
            customer = (Customer) adapter.getItem(position);
            Map<String, String> phoneMap = CustomerHelper.getPhoneMap(customer);
            // A single entry is taken as the "normal" number; otherwise both numbers go to the
            // dialog.
            if (phoneMap.size() == 1) {
                callOut(customer, phoneMap.get("normal"),position);
            } else {
                Bundle bundle = new Bundle();
                // Which number to show is worked out from the customer's owner type and owner id.
                bundle.putSerializable("numberShow", CustomerHelper.getNumberShow(customer.getOwnerType(), customer.getOwnerId()));
                bundle.putString("normalPhone", phoneMap.get("normal"));
                bundle.putString("urgentPhone", phoneMap.get("urgent"));
                SelectNumberDialog selectNumberDialog = SelectNumberDialog.getInstance()
                        .setOnPhoneClickListener(phone -> callOut(customer,phone,position));
                selectNumberDialog.setArguments(bundle);
                selectNumberDialog.show();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        customer = (Customer) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), CustomerInfoActivity.class);
        // Both the id and the full customer as JSON are passed, so the detail screen gets the row
        // data along with the id.
        intent.putExtra("customerId",customer.getCustomerId());
        intent.putExtra("customer",GsonUtils.toJson(customer));
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // With no context, nothing is copied, but the press is still consumed.
        if (getContext()!=null) {
            Customer item = (Customer) adapter.getItem(position);
            String customerPhone = item.getPageShowPhone();
            ClipboardUtils.setClipboardContent(getContext(), customerPhone);
            ToastUtils.showMessage("号码已复制");
        }
        // The base method returns true, so the long press does not also fire a click.
        return super.onItemLongClick(adapter, view, position);
    }
}
