/*
 * A fragment that lists connect targets for one day picked on a calendar and opens a target's
 * detail screen when an item is tapped. The date field is the state that links the pieces: it
 * starts at the current time, the calendar callback overwrites it, and the request map sends it as
 * "time" whenever the list reloads. Each refresh path asks the view model for the connect status.
 * Its answer chooses between showing the refreshable list and showing the llContent layout. Only
 * admins get the add button, which opens the create screen.
 */
package com.welrolor.lianlian.np.view.fragment.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.UserConnectTargetAdapter;
import com.welrolor.lianlian.np.bean.UserConnectTarget;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.FragmentAdminConnectTargetBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.fitness.CreateConnectTargetActivity;
import com.welrolor.lianlian.np.view.activity.fitness.UserConnectTargetActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.view.view.TargetTaskCalendarView;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminConnectTargetViewModel;
import com.welrolor.utils.DateTimeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AdminConnectTargetFragment extends BaseListFragment<UserConnectTarget, FragmentAdminConnectTargetBinding, AdminConnectTargetViewModel>
        implements View.OnClickListener, UserConnectTargetAdapter.OnConnectItemClickListener, TargetTaskCalendarView.OnDateSelectListener {
    private static final String TAG = "AdminConnectTargetFragment";
    /**
     * Holds the value sent as "time" in list requests: first the current time with seconds, then
     * the day picked on the calendar at midnight.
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
        binding.iRefreshLayout.setOnRefreshListener(this);
        binding.vMonthCalendar.setCalendarType(3);
        binding.vMonthCalendar.setOnDateListener(this);
        // The add button depends on the fitness role, so users who are not admins never see it and
        // never get its click listener.
        if (UserManager.getFitnessRoleType() == RoleType.ADMIN) {
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.tvAdd.setOnClickListener(this);
        } else {
            binding.tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The bus event carries no payload the code reads; it only re-checks the status and
        // reloads the list.
        LiveDataBus.get().with("refresh_connect_target_list").observe(getViewLifecycleOwner(), o -> {
            // the first target turns the feature on: the status decides whether the list or ll_content shows
            vm.queryConnectStatus();
            onAutoRefresh();
        });
        vm.isOpenConnectTargetLiveData.observe(getViewLifecycleOwner(), aBoolean -> {
            // The status reply ends the pull-to-refresh animation, because onRefresh starts this
            // status query alongside the list reload.
            binding.iRefreshLayout.finishRefresh();
            // False shows the refreshable list and hides llContent; true does the reverse, so
            // exactly one of the two is visible.
            if (!aBoolean) {
                binding.llContent.setVisibility(View.GONE);
                binding.iRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                binding.llContent.setVisibility(View.VISIBLE);
                binding.iRefreshLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.queryConnectStatus();
    }

    @Override
    public void onRefresh(RefreshLayout iRefreshLayout) {
        // The status is queried before the base refresh so a pull both re-checks which view to
        // show and reloads the list.
        vm.queryConnectStatus();
        super.onRefresh(iRefreshLayout);
    }

    @Override
    protected BaseQuickAdapter<UserConnectTarget, BaseViewHolder> getAdapter() {
        UserConnectTargetAdapter adapter = new UserConnectTargetAdapter(R.layout.item_user_connect_target);
        // Item clicks come back through onConnectItemClick rather than the base item-click
        // handler.
        adapter.setOnConnectItemClickListener(this);
        return adapter;
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Every page request carries the currently selected day, so changing the date changes the
        // rows returned.
        requestMap.put("time", date);
        return requestMap;
    }

    @Override
    public void onDateSelect(String year, String month, String day) {
        // The day becomes year-month-day followed by a zero time, matching the seconds-precision
        // form set in initData; the list is then requested again from page 1.
        this.date = year + "-" + month + "-" + day + " 00:00:00";
        requestListData(1);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tvAdd.getId()) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(getActivity(), CreateConnectTargetActivity.class);
            // The bundle is empty, so the create screen starts with no preset values.
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onConnectItemClick(Integer index, UserConnectTarget target) {
        Bundle bundle = new Bundle();
        // The target travels as a Serializable under "_data" and the adapter's index under
        // "_type"; index is unboxed here, so it must not be null.
        bundle.putSerializable("_data", target);
        bundle.putInt("_type", index);
        Intent intent = new Intent(getActivity(), UserConnectTargetActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
