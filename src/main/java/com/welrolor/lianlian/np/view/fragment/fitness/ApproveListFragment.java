/*
 * Lists approval records of one category, chosen by an int type that is sent to the server as
 * "tag". Besides the list, it asks for unread counts and passes them up to the host
 * ApproveActivity to show as badges. For type 1 it also marks records as read after a short delay
 * on each load or pull. A bus event "refresh_approve_list" reloads both the list and the counts.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.ApproveListAdapter;
import com.welrolor.lianlian.np.bean.Approve;
import com.welrolor.lianlian.np.databinding.FragmentApproveListBinding;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveActivity;
import com.welrolor.lianlian.np.view.activity.fitness.ApproveInfoActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.ApproveListFragmentViewModel;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ThreadUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ApproveListFragment extends BaseListFragment<Approve, FragmentApproveListBinding, ApproveListFragmentViewModel> {

    private static final String TAG = "ApproveListFragment";

    /**
     * Category code sent as "tag". Value 1 also turns on the delayed read-status update.
     */
    private int type;

    /**
     * Used when the framework rebuilds the fragment; initData reads the type back from the
     * arguments that the int constructor set.
     */
    public ApproveListFragment() {
    }

    /**
     * The type goes into the arguments as well as the field, so a fragment rebuilt through the
     * empty constructor can recover it in initData.
     */
    public ApproveListFragment(int type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, so a fragment made without arguments loads
            // category 0.
            type = arguments.getInt("type");
        }
    }

    @Override
    protected BaseQuickAdapter<Approve, BaseViewHolder> getAdapter() {
        return new ApproveListAdapter(R.layout.item_approve_list);
    }

    @Override
    protected void initRequest() {
        // Counts are requested before the list so the host badges update on the first load too.
        vm.getUnReadApproveCount();
        super.initRequest();
        if (type == 1){
            // After 1200 ms the view model marks records read, and only for category 1. The delay
            // is reset on each load or refresh, and the update is not tied to whether the list has
            // loaded.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                vm.updateReadStatus();
            }, 1200);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The base refresh reloads the list first, then counts are fetched again and the same
        // delayed read update is scheduled.
        super.onRefresh(refreshLayout);
        vm.getUnReadApproveCount();
        if (type == 1){
            ThreadUtils.runOnUiThreadDelayed(() -> {
                vm.updateReadStatus();
            }, 1200);
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_approve_list").observe(getViewLifecycleOwner(), o -> {
            onAutoRefresh();
            // Reloading the counts here keeps the host badges in step after an approval changes
            // elsewhere.
            vm.getUnReadApproveCount();
        });

        vm.unReadApproveCountLiveData.observe(getViewLifecycleOwner(), unReadCount -> {
            try {
                // The cast assumes the host is ApproveActivity. Any other host throws
                // ClassCastException, which the catch below logs, so no badge is updated.
                ApproveActivity activity = (ApproveActivity) getActivity();
                if (activity != null && MapUtils.isNotEmpty(unReadCount)){
                    Object noAuditValue = unReadCount.get("noAuditCount");
                    int noAuditCount = 0;
                    if (noAuditValue != null){
                        // Numbers come back in the map as Double and are cut to int, so 3.0
                        // becomes 3. A missing key leaves the count at 0.
                        noAuditCount = ((Double)noAuditValue).intValue();
                    }
                    Object auditNoReadValue = unReadCount.get("auditNoReadCount");
                    int auditNoReadCount = 0;
                    if (auditNoReadValue!= null){
                        auditNoReadCount = ((Double)auditNoReadValue).intValue();
                    }
                    activity.updateUnReadCount(noAuditCount, auditNoReadCount);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // The type is sent unchanged as "tag", for example 1 for the category that is also marked
        // read.
        requestMap.put("tag", type);
        return requestMap;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);

        Approve data = (Approve) adapter.getItem(position);
        Intent intent = new Intent(getActivity(), ApproveInfoActivity.class);
        // Only the audit id and product type are passed on, so the info screen must load the rest
        // itself.
        intent.putExtra("approveId", data.getAuditId());
        intent.putExtra("productType", data.getProductType());
        startActivity(intent);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
