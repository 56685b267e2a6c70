/*
 * Lists the call records of one customer, requested by customerId. Each loaded result posts a
 * CustomerDataCount with this customerId, the count and this class under "update_record_count", so
 * the record tab host can badge this page's tab. The list reloads on each
 * "refresh_customer_call_list" event. Tapping the play view plays the recording, and a long press
 * copies the customer's number. refreshPage reuses the same instance for another customer, feeding
 * it the static preloaded data first.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.util.Pair;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.CallInfoAdapter;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.CustomerDataCount;
import com.welrolor.lianlian.np.databinding.FragmentCustomerSubCallBinding;
import com.welrolor.lianlian.np.utils.ClipboardUtils;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerSubCallViewModel;

import java.util.List;

public class CustomerSubCallFragment extends BaseCallFragment<FragmentCustomerSubCallBinding, CustomerSubCallViewModel> {

    private static final String TAG = "CustomerSubCallFragment";

    /**
     * Stays 0 when the no-argument constructor is used and refreshPage has not run; it is sent as
     * the request's customerId.
     */
    private long customerId;

    /**
     * Static, so shared by every instance. onDestroy of any instance sets it back to null.
     */
    public static Pair<List<CallRecord>, Integer> preLoadListData;

    /** View lifecycle owner that the live data observers were last bound to. */
    private Object boundViewOwner;


    public CustomerSubCallFragment() {

    }

    public CustomerSubCallFragment(long customerId) {
        this.customerId = customerId;
    }

    @Override
    protected CallInfoAdapter getAdapter() {
        return new CallInfoAdapter(CallType.CUSTOMER_CALL, R.layout.item_customer_call_info);
    }

    /**
     * Reruns the setup for another customer. The id is set before initRequest so the request map
     * and the posted count events use the new id. bindLiveData returns early when the observers
     * are already bound to this view.
     */
    public void refreshPage(long customerId) {

        if (preLoadListData != null) {

            vm.setPreLoadListData(preLoadListData);

        }
        this.customerId = customerId;
        initData();
        initUI();
        bindLiveData();
        initRequest();
    }

    @Override
    public void onDestroy() {
        // Drops the shared preloaded list so a later page does not hand stale records to its view
        // model.
        super.onDestroy();
        // 释放缓存数据
        preLoadListData = null;

    }


    @Override
    protected void bindLiveData() {
        // refreshPage and the page load both bind: the observers are added once per view.
        if (boundViewOwner == getViewLifecycleOwner()) {
            return;
        }
        boundViewOwner = getViewLifecycleOwner();
        super.bindLiveData();
        // 收到刷新事件后刷新通话记录
        LiveDataBus.get().with("refresh_customer_call_list").observe(getViewLifecycleOwner(), event -> onAutoRefresh());

    }

    @Override
    public void observeListData(List<CallRecord> listData, int count) {
        super.observeListData(listData, count);
        // The tab host matches this event by customerId and page class to choose the badge.
        CustomerDataCount event = new CustomerDataCount();
        event.setCustomerId(customerId);
        event.setCount(count);
        event.setPage(getClass());
        LiveDataBus.get().with("update_record_count", CustomerDataCount.class).postValue(event);

        // The count is posted before the list itself is refreshed.
        refreshListView(listData, count);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("customerId", customerId);

        return requestMap;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CallRecord callRecord = (CallRecord) adapter.getItem(position);
        // Only the play view is handled; other child clicks are ignored.
        if (view.getId() == R.id.ll_play1) {
            playVoice(callRecord);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // 长按复制客户号码
        String customerPhone = mAdapter.getItem(position).getCustomerPhone();
        ClipboardUtils.setClipboardContent(getContext(), customerPhone);
        ToastUtils.showMessage("号码已复制");
        // Returning true consumes the long press.
        return true;
    }
}
