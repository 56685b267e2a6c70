/*
 * Shows a calendar-filtered list of talk targets and can hide that list behind another panel when
 * the view model reports talk status as closed. The selected day is stored in date, which
 * initRequestMap sends as "time" on every list request, so picking a day reloads the list from
 * page 1. Refresh comes from a pull, from the "refresh_talk_target_list" bus event, or from a day
 * pick. Admins also get an add button that opens the create screen, and tapping a row opens its
 * detail screen.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.UserPerformanceTargetAdapter;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.FragmentAdminTalkTargetBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.fitness.CreateTalkTargetActivity;
import com.welrolor.lianlian.np.view.activity.fitness.UserTalkTargetActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.view.view.TargetTaskCalendarView;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminTalkTargetViewModel;
import com.welrolor.utils.DateTimeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AdminTalkTargetFragment extends BaseListFragment<UserTarget, FragmentAdminTalkTargetBinding, AdminTalkTargetViewModel> implements TargetTaskCalendarView.OnDateSelectListener, View.OnClickListener {

    private static final String TAG = "AdminTalkTargetFragment";

    /**
     * Time filter for the list request: the current time with seconds at start-up, then midnight
     * of the chosen calendar day.
     */
    private String date;

    @Override
    protected void initData() {
        super.initData();
        date = DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeWithSecondFormat());
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.vMonthCalendar.setOnDateListener(this);
        // Calendar type 3 is a mode value defined by TargetTaskCalendarView.
        binding.vMonthCalendar.setCalendarType(3);
        // Only the ADMIN fitness role sees the add button and gets a click listener. Other roles
        // have it removed from layout.
        if (UserManager.getFitnessRoleType() == RoleType.ADMIN){
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.tvAdd.setOnClickListener(this);
        }else {
            binding.tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The status request runs next to the base list request, and its result decides which
        // panel is visible.
        vm.getTalkStatus();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The status is asked for again before the base refresh so both the panel choice and the
        // list update on a pull.
        vm.getTalkStatus();
        super.onRefresh(refreshLayout);
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("time", date);
        return requestMap;
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();

        // Other screens post this bus key after a change, so the list reloads without the user
        // pulling.
        LiveDataBus.get().with("refresh_talk_target_list").observe(getViewLifecycleOwner(), o -> {
            onAutoRefresh();
        });

        vm.isOpenStatusLiveData.observe(getViewLifecycleOwner(), isOpen -> {
            // The refresh spinner is stopped here as well, because the status result can arrive
            // after the list request has finished.
            binding.iRefreshLayout.finishRefresh();
            // A closed status shows llContent and hides the refresh layout with its list. An open
            // status does the reverse.
            if (!isOpen){
                binding.llContent.setVisibility(View.VISIBLE);
                binding.iRefreshLayout.setVisibility(View.GONE);
            }else {
                binding.llContent.setVisibility(View.GONE);
                binding.iRefreshLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected BaseQuickAdapter<UserTarget, BaseViewHolder> getAdapter() {
        UserPerformanceTargetAdapter adapter = new UserPerformanceTargetAdapter(R.layout.item_user_kpi_target);
        // Data type 2 sets which variant of the shared target adapter renders these rows.
        adapter.setDataType(2);
        return adapter;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);

        UserTarget data = (UserTarget) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The whole UserTarget is put in the bundle as Serializable under "data" for the detail
        // screen to read.
        bundle.putSerializable("data", data);
        Intent intent = new Intent(getContext(), UserTalkTargetActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }

    @Override
    public void onDateSelect(String year, String month, String day) {
        // Parts are joined as received, so "Y", "M", "D" becomes "Y-M-D 00:00:00". Zero-padding of
        // month and day therefore depends on the calendar view.
        date = year + "-" + month + "-" + day + " 00:00:00";
        // Asking for page 1 restarts paging, so rows from the previous day are not mixed in.
        requestListData(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tvAdd.getId()){
            Bundle bundle = new Bundle();
            // The create screen is started with an empty bundle, so it receives no preset target.
            Intent intent = new Intent(getActivity(), CreateTalkTargetActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
