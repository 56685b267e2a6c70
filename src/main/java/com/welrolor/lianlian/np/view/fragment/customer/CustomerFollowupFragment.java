/*
 * Shows the follow-up call records for one customer in the customer detail screen. Each request
 * asks for records of that customerId with type 1. After each load, the record total is posted on
 * the "update_record_count" bus, tagged with the customer and this class, before the list is
 * refreshed. The static preLoadListData hands ready data to the view model when refreshPage reruns
 * the init sequence, and onDestroy clears it. The list also reloads on the
 * "refresh_customer_followup_list" bus event.
 */
package com.welrolor.lianlian.np.view.fragment.customer;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.FollowupAdapter;
import com.welrolor.lianlian.np.bean.CallRecord;
import com.welrolor.lianlian.np.bean.CustomerDataCount;
import com.welrolor.lianlian.np.databinding.FragmentCustomerFollowupBinding;
import com.welrolor.lianlian.np.view.activity.customer.AddFollowupActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseCallFragment;
import com.welrolor.lianlian.np.viewmodel.customer.CustomerFollowupViewModel;

import java.util.List;

/**
 * 客户详情--跟进记录
 */
public class CustomerFollowupFragment extends BaseCallFragment<FragmentCustomerFollowupBinding, CustomerFollowupViewModel> {

    private static final String TAG = "CustomerFollowupFrag";

    /**
     * Static, so it is shared by every instance. refreshPage passes it on when it is non-null.
     */
    public static Pair<List<CallRecord>, Integer> preLoadListData;

    /**
     * Stays 0 for an instance built with the no-argument constructor until refreshPage sets it.
     */
    private long customerId;

    public CustomerFollowupFragment(long customerId) {
        this.customerId = customerId;
    }

    /**
     * Android recreates fragments through a public no-argument constructor.
     */
    public CustomerFollowupFragment() {
    }

    /**
     * Adapter重写
     *
     * @return Adapter
     */
    @Override
    protected FollowupAdapter getAdapter() {
        return new FollowupAdapter(R.layout.item_followup);
    }


    /**
     * 刷新界面
     *
     * @param customerId 客户ID
     */
    public void refreshPage(long customerId) {
        if (preLoadListData != null) {
            // The preload is handed over before the init steps run, so it is already in the view
            // model when initRequest fires.
            vm.setPreLoadListData(preLoadListData);
        }
        this.customerId = customerId;
        // Reruns setup in the normal order, data, UI, observers, then request, so the new
        // customerId is set before initRequestMap reads it.
        initData();
        initUI();
        bindLiveData();
        initRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static slot so a later instance does not reuse this one's preload.
        preLoadListData = null;
    }

    /**
     * 绑定通知
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        //订阅通知
        LiveDataBus.get().with("refresh_customer_followup_list")
                .observe(getViewLifecycleOwner(), unused -> onAutoRefresh());
    }


    /**
     * 通知
     */
    @Override
    public void observeListData(List<CallRecord> record, int total) {
        // The base class handles the result first; the count broadcast and list refresh follow.
        super.observeListData(record, total);
        //通知更新此客户下的跟进记录数量
        CustomerDataCount dataCount = new CustomerDataCount();
        dataCount.setCustomerId(customerId);
        dataCount.setCount(total);
        // The page class lets receivers tell which tab produced the count.
        dataCount.setPage(getClass());
        // postValue lets the update be sent from any thread.
        LiveDataBus.get().with("update_record_count", CustomerDataCount.class).postValue(dataCount);
        //刷新列表
        refreshListView(record, total);
    }


    /**
     * 构建Request参数
     *
     * @return 请求参数
     */
    @Override
    protected RequestMap initRequestMap() {
        //构建数据
        RequestMap request = RequestMap.getRequestMap();
        // The fragment's customerId and a fixed type of 1 are the only parameters sent.
        request.put("customerId", customerId);
        request.put("type", 1);
        return request;
    }


    /**
     * ItemChild点击
     * 修改Item可点击的View需重写此方法
     *
     * @param adapter
     * @param view     点击的View
     * @param position 所处位置
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The item is cast to CallRecord, the type this adapter holds.
        CallRecord record = (CallRecord) adapter.getItem(position);
        int id = view.getId();
        // Opens AddFollowupActivity prefilled with the record's content and id, flagged as coming
        // from a customer.
        if (id == R.id.ll_followup2) {//跟进记录
            Intent intent = new Intent(getActivity(), AddFollowupActivity.class);
            intent.putExtra("customerId", customerId);
            intent.putExtra("content", record.getContent());
            intent.putExtra("id", record.getId());
            intent.putExtra("isCustomer", true);
            startActivity(intent);
        } else if (id == R.id.ll_play) {
            playVoice(record);
        }
    }

    /**
     * Item长按监听
     *
     * @param adapter  Adapter
     * @param view     某个View
     * @param position 位置
     * @return 是否监听
     */
    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Returning true consumes the long press, so it has no further effect.
        return true;
    }


}
