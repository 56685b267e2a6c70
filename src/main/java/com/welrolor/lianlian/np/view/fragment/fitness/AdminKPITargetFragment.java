/*
 * A fragment that lists KPI targets for one month picked on a calendar. The date field starts at
 * the current year and month. The calendar callback replaces it, and the request map sends it as
 * "time" for each page load. Tapping a row opens that target's detail screen. Admins also get an
 * add button that opens the create screen in create mode, and a "refresh_kpi_target_list" bus
 * event runs the initial request again.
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
import com.welrolor.lianlian.np.adapter.data.UserPerformanceTargetAdapter;
import com.welrolor.lianlian.np.bean.UserTarget;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.FragmentAdminPerformanceTargetBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.fitness.CreateKPITargetActivity;
import com.welrolor.lianlian.np.view.activity.fitness.UserKpiTargetActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseListFragment;
import com.welrolor.lianlian.np.view.view.TargetTaskCalendarView;
import com.welrolor.lianlian.np.viewmodel.fitness.AdminKPITargetViewModel;
import com.welrolor.utils.DateTimeUtils;

public class AdminKPITargetFragment extends BaseListFragment<UserTarget, FragmentAdminPerformanceTargetBinding, AdminKPITargetViewModel> implements TargetTaskCalendarView.OnDateSelectListener, View.OnClickListener {
    private static final String TAG = "AdminKPITargetFragment";
    /**
     * A year-month value, not a full date, because only month-level targets are requested.
     */
    private String date;

    @Override
    protected void initData() {
        super.initData();
        date = DateTimeUtils.getCurrentTime(DateTimePattern.getYearMonthFormat());
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The month calendar's mode and its date callback are set here so that picking a date
        // reloads the list.
        binding.vMonthCalendar.setCalendarType(1);
        binding.vMonthCalendar.setOnDateListener(this);
        //判断是否是管理员
        if (UserManager.getFitnessRoleType() == RoleType.ADMIN) {
            binding.tvAdd.setVisibility(View.VISIBLE);
            binding.tvAdd.setOnClickListener(this);
        }else{
            binding.tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        LiveDataBus.get().with("refresh_kpi_target_list",Object.class).observe(getViewLifecycleOwner(), o -> {
            // Runs the base initial request again; this fragment adds nothing of its own to
            // initRequest.
            initRequest();
        });
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Each page request sends the selected month as "time".
        requestMap.put("time", date);
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<UserTarget, BaseViewHolder> getAdapter() {
        return new UserPerformanceTargetAdapter(R.layout.item_user_kpi_target);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The adapter holds UserTarget rows, so the cast matches the list type; the row is passed
        // as a Serializable under "data".
        UserTarget item = (UserTarget) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", item);
        Intent intent = new Intent(getContext(), UserKpiTargetActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tvAdd.getId()) {
            Bundle bundle = new Bundle();
            // "isCreate" set to true tells the shared create screen to start a new target instead
            // of editing one.
            bundle.putBoolean("isCreate", true);
            Intent intent = new Intent(getActivity(), CreateKPITargetActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDateSelect(String year, String month, String day) {
        // Only year and month are kept and the day is dropped, so any day inside a month loads the
        // same list; the reload starts from page 1.
        date = year + "-" + month;
        requestListData(1);
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected boolean whiteNavigationBar() {
        return false;
    }
}
