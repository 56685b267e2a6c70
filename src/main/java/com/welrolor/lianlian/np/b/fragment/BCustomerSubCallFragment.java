/*
 * Lists the call records of one customer and reports how many there are. customerId comes from the
 * constructor, or from the saved state after recreation, and is sent in every list request. Each
 * delivered page posts the customer id and total count on "update_record_count" before the rows
 * are shown. refreshPage lets a host reuse the same instance for another customer: it re-runs
 * init, then binds observers only if the view owner changed, then requests. The static
 * preLoadListData is handed to the view model and cleared when the fragment is destroyed.
 */
package com.welrolor.lianlian.np.b.fragment;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CallInfoAdapter;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.CustomerDataCount;
import com.welrolor.lianlian.np.databinding.FragmentCustomerSubCallBinding;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerSubCallViewModel;

import java.util.List;

/**
 * B客户通话页面
 */
public class BCustomerSubCallFragment extends BaseCallFragment<FragmentCustomerSubCallBinding, CustomerSubCallViewModel> {

    private static final String TAG = "CustomerSubCallFragment";

    /**
     * Stays 0 when the no-arg constructor is used and no saved state exists.
     */
    private long customerId;
    /** View lifecycle owner that the live data observers were last bound to. */
    private Object boundViewOwner;
    /**
     * Static, so it is shared by every instance. refreshPage passes it on only when it is
     * non-null, and onDestroy resets it.
     */
    public static Pair<List<CallRecord>, Integer> preLoadListData = null;//-- 直接使用预加载数据

    /**
     * Needed so the framework can recreate the fragment; customerId then comes back from the saved
     * state.
     */
    public BCustomerSubCallFragment() {
    }

    public BCustomerSubCallFragment(long customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, so the value from the constructor is kept.
        if (savedInstanceState != null) {
            customerId = savedInstanceState.getLong("customerId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, so a recreated fragment queries the same customer.
        outState.putLong("customerId", customerId);
    }

    @Override
    protected CallInfoAdapter getAdapter() {
        return new CallInfoAdapter(CallType.CUSTOMER_CALL, R.layout.item_customer_call_info);
    }

    public void refreshPage(long customerId) {
        if (BCustomerSubCallFragment.preLoadListData != null) {
            // Handed over before initRequest, so the following request finds the preloaded pair in
            // the view model.
            vm.setPreLoadListData(BCustomerSubCallFragment.preLoadListData);
        }
        this.customerId = customerId;
        initData();
        initUI();
        // LiveData keeps every observer registered for the same owner, so binding again on the
        // same view would deliver each event twice. Rebinding happens only when the view owner is
        // new.
        if (boundViewOwner != getViewLifecycleOwner()) {
            bindLiveData();
        }
        initRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a later instance from picking up records preloaded for this one.
        BCustomerSubCallFragment.preLoadListData = null;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Remembered so refreshPage can tell whether the current view already has observers.
        boundViewOwner = getViewLifecycleOwner();
        LiveDataBus.get().with("refresh_customer_call_list").observe(getViewLifecycleOwner(), o -> {
            onAutoRefresh();
        });
    }

    @Override
    public void observeListData(List<CallRecord> dataList, int count) {
        super.observeListData(dataList, count);
        CustomerDataCount customerDataCount = new CustomerDataCount();
        customerDataCount.setCustomerId(customerId);
        customerDataCount.setCount(count);
        // postValue delivers on the main thread later. For customer 42 with 5 records, listeners
        // receive id 42 and count 5, which lets them match the count to a customer.
        LiveDataBus.get().with("update_record_count", CustomerDataCount.class).postValue(customerDataCount);
        refreshListView(dataList, count);
    }


    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Every page request is scoped to the current customerId, including after refreshPage
        // changes it.
        requestMap.put("customerId", customerId);
        return requestMap;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CallRecord record = (CallRecord) adapter.getItem(position);
        // Only the play button acts; taps on other child views are ignored.
        if (view.getId() == R.id.mtv_play) {
            playVoice(record);
        }
    }
}
