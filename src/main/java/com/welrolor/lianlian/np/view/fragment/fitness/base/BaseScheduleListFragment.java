/*
 * Base fragment for schedule screens that show a calendar with dots on days that have schedules
 * and a list for the selected day. The role read from UserManager in initData decides which
 * adapter is built (admin or coach/member), and initUI installs that adapter, hiding the title bar
 * and calendar decorations for admins. Subclasses implement getSubscribeByDay and
 * getSubscribeByMonth to start the requests, and results come back through responseListLiveData
 * and monthScheduleLiveData. year, month and date follow the calendar selection and are reused by
 * the "refresh_schedule_list" event and by the create button.
 */
package com.welrolor.lianlian.np.view.fragment.fitness.base;

import android.content.Intent;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.AdminScheduleAdapter;
import com.welrolor.lianlian.np.adapter.data.ScheduleAdapter;
import com.welrolor.lianlian.np.constant.RoleType;
import com.welrolor.lianlian.np.databinding.FragmentBaseScheduleListBinding;
import com.welrolor.lianlian.np.manager.UserManager;
import com.welrolor.lianlian.np.view.activity.fitness.CreateScheduleActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.viewmodel.fitness.ScheduleListViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import java.util.ArrayList;
import java.util.Objects;

import org.joda.time.LocalDate;

public abstract class BaseScheduleListFragment extends BaseObserverFragment<FragmentBaseScheduleListBinding, ScheduleListViewModel> implements OnCalendarChangedListener, View.OnClickListener {

    private static final String TAG = "BaseScheduleListFragmen";

    /**
     * Read once in initData; it decides which of the two adapters is created, so only the matching
     * adapter field is non-null.
     */
    protected RoleType roleType;

    private ScheduleAdapter mAdapter;

    private AdminScheduleAdapter adminAdapter;

    /**
     * Compared in onCalendarChange so the month request is skipped while the year and month stay
     * the same.
     */
    protected int year;

    protected int month;

    /**
     * Selected day in yyyy-MM-dd form, passed to CreateScheduleActivity as the "date" extra.
     */
    protected String date;

    protected BaseScheduleListFragment() {
    }

    @Override
    protected void initData() {
        super.initData();
        roleType = UserManager.getFitnessRoleType();
        // initUI and the response observer use whichever adapter is created here, so both depend
        // on roleType having been read first.
        if (Objects.equals(RoleType.ADMIN, roleType)) {
            adminAdapter = new AdminScheduleAdapter(R.layout.item_schedule_for_admin);
        } else {
            mAdapter = new ScheduleAdapter(R.layout.item_schedule_for_coach_and_membership);
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        if (Objects.equals(RoleType.ADMIN, roleType)) {
            binding.llTitleBar.setVisibility(View.GONE);
            binding.bgCalendar.vBigCircle.setVisibility(View.GONE);
            binding.bgCalendar.vSmallCircle.setVisibility(View.GONE);
            binding.scheduleView.setDataAdapter(adminAdapter);
        } else {
            binding.scheduleView.setDataAdapter(mAdapter);
        }
        binding.btnCreate.llCreate.setOnClickListener(this);
        binding.scheduleView.setOnCalendarChangedListener(this);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .autoDarkModeEnable(true)
                .titleBar(binding.llTitleBar, false)
                .autoStatusBarDarkModeEnable(true)
                .keyboardEnable(true)
                .statusBarDarkFont(statusBarDarkFont())
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        // The first load uses the current year, month and date directly, not the fields, which
        // only the calendar listener sets.
        getSubscribeByMonth(DateTimeUtils.getCurrentYear(), DateTimeUtils.getCurrentMonth());
        getSubscribeByDay(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()));
    }

    /**
     * 定义LiveData
     */
    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Admins get the whole list. Other roles show only the inner list of the first element:
        // for a response of one element holding two items both are shown, and an empty outer or
        // inner list clears the adapter and shows the empty view. Failures are logged instead of
        // thrown.
        vm.responseListLiveData.observe(getViewLifecycleOwner(), list -> {
            try {
                if (Objects.equals(RoleType.ADMIN, roleType)) {
                    adminAdapter.setNewInstance(list);
                    if (ArrayUtils.isEmpty(list)) {
                        adminAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
                    }
                } else {
                    if (ArrayUtils.isNotEmpty(list) && ArrayUtils.isNotEmpty(list.get(0).getList())) {
                        mAdapter.setNewInstance(list.get(0).getList());
                    } else {
                        mAdapter.setNewInstance(new ArrayList<>());
                        mAdapter.setEmptyView(R.layout.layout_empty_recyclerview);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                XLog.e(TAG + "->bindLiveData->" + ExceptionUtils.getErrorInfo(e));
            }
        });
        vm.monthScheduleLiveData.observe(getViewLifecycleOwner(), list -> binding.scheduleView.setPointList(list));
        // Reloads using the last selected year, month and day stored by onCalendarChange.
        LiveDataBus.get().with("refresh_schedule_list").observe(getViewLifecycleOwner(), o -> {
            getSubscribeByMonth(year, month);
            getSubscribeByDay(date);
        });
    }

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
        // The day list is always reloaded, but the month dots only when the year or month changes,
        // so moving between two days of the same month makes just the day request.
        this.date = localDate.toString("yyyy-MM-dd");
        if (this.year != year || this.month != month) {
            this.year = year;
            this.month = month;
            getSubscribeByMonth(year, month);
        }
        getSubscribeByDay(this.date);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.btnCreate.llCreate.getId()) {
            Intent intent = new Intent(getActivity(), CreateScheduleActivity.class);
            intent.putExtra("date", date);
            startActivity(intent);
        }
    }

    /**
     * Subclasses issue the request for one day, given as yyyy-MM-dd.
     */
    protected abstract void getSubscribeByDay(String date);

    /**
     * Subclasses issue the request for one month, whose results become the calendar dots.
     */
    protected abstract void getSubscribeByMonth(int year, int month);
}
