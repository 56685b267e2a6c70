/*
 * Base fragment for booking screens: a calendar with a list for the selected day, where subclasses
 * supply the list adapter through getAdapter. initData sets year, month and date to today and
 * starts a Timer that auto-hides the create view once it has gone without a click for more than
 * 3.5 seconds; onDestroy cancels the timer. initRequest asks the view model for the month's
 * calendar dots and the selected day's list. It reruns on a refresh event and whenever the
 * calendar returns to month state. Unsigned schedules set red dots and an unread count whose key
 * depends on the user's role and type.
 */
package com.welrolor.lianlian.np.view.fragment.fitness.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.AppMenu;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.databinding.FragmentSubscribeListBinding;
import com.welrolor.lianlian.np.helper.LiveDataHelper;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.fitness.GroupLessonInfoActivity;
import com.welrolor.lianlian.np.view.activity.fitness.PersonalLessonInfoActivity;
import com.welrolor.lianlian.np.view.fragment.base.BaseObserverFragment;
import com.welrolor.lianlian.np.view.view.SubscribePageCreateView;
import com.welrolor.lianlian.np.viewmodel.fitness.base.BaseSubscribeListViewModel;
import com.welrolor.utils.DateTimeUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarStateChangedListener;

import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.LocalDate;

public abstract class BaseSubscribeListFragment<T, VM extends BaseSubscribeListViewModel> extends BaseObserverFragment<FragmentSubscribeListBinding, VM> implements OnCalendarChangedListener, OnItemClickListener, SubscribePageCreateView.OnCreateViewClickListener, OnCalendarStateChangedListener {

    private static final String TAG = "BaseSubscribeListFragme";

    /**
     * Built by the subclass in initUI; onItemClick casts its items to SubscribeLesson.
     */
    protected BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    private int year;

    private int month;

    private String date;

    /**
     * Created in initData, then cancelled and cleared in onDestroy.
     */
    private Timer timer;

    /**
     * Time of the last create-view click, or of fragment start; MyTimerTask measures idle time
     * from it.
     */
    private long timestamp;

    @Override
    protected void initData() {
        super.initData();
        timer = new Timer();
        timestamp = System.currentTimeMillis();
        year = DateTimeUtils.getCurrentYear();
        month = DateTimeUtils.getCurrentMonth();
        date = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat());
        // First run after 4000 ms, then every 2000 ms, so a click at time t hides the view at the
        // first tick after t plus 3500 ms.
        timer.schedule(new MyTimerTask(), 1000 * 4, 1000 * 2);
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.scheduleView.setOnCalendarChangedListener(this);
        binding.scheduleView.setOnCalendarStateChangedListener(this);
        mAdapter = getAdapter();
        mAdapter.setOnItemClickListener(this);
        binding.scheduleView.setDataAdapter(mAdapter);
        binding.vCreate.setOnCreateViewClickListener(this);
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
    public void onDestroy() {
        // Cancelling here stops any further ticks of MyTimerTask after the fragment is destroyed.
        super.onDestroy();
        try {
            if (null != timer) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getSubscribeByMonth(year, month);
        // The same date as start and end requests a single day.
        vm.getSubscribeList(date, date);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.monthScheduleLiveData.observe(getViewLifecycleOwner(), list -> binding.scheduleView.setPointList(list));
        // Observed with the fragment itself as owner, and reloads both the month dots and the
        // current day.
        LiveDataBus.get().with("refresh_subscribe_list").observe(this, o -> initRequest());

        vm.unSignScheduleLiveData.observe(getViewLifecycleOwner(), list -> {
            AppMenu appMenu = AccountRepo.getAppMenu();
            // Key choice: roleType 1 uses the admin key; otherwise userType 101 uses the coach key
            // and anything else, including 102 or null, uses the membership key. A null roleType
            // skips the count, but the red points are still set.
            Integer roleType = appMenu.getRoleType();
            if (null != roleType) {
                Integer userType = appMenu.getUserType();
                if (roleType == 1) {
                    LiveDataHelper.updateUnReadMessageCount("admin_subscribe_schedule", list.size());

                } else {
                    if (null != userType && 101 == userType) {
                        LiveDataHelper.updateUnReadMessageCount("coach_subscribe_schedule", list.size());
                    } else if (null != userType && 102 == userType) {
                        LiveDataHelper.updateUnReadMessageCount("membership_subscribe_schedule", list.size());
                    } else {
                        LiveDataHelper.updateUnReadMessageCount("membership_subscribe_schedule", list.size());
                    }
                }
            }

            binding.scheduleView.setRedPointList(list);
        });
    }

    @Override
    public void onCreateViewClickListener(long timestamp) {
        // Each create-view click resets the idle clock, which delays the auto-hide.
        this.timestamp = timestamp;
    }

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
        try {
            // The month query runs only when the year or month changes, while the day list is
            // reloaded for every selected date.
            if (this.year != year || this.month != month) {
                this.year = year;
                this.month = month;
                vm.getSubscribeByMonth(year, month);
            }
            this.date = localDate.toString("yyyy-MM-dd");
            vm.getSubscribeList(date, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Category 1 opens the personal lesson screen and 2 the group lesson screen, passing the
        // item as "lesson"; a null item, a null category or any other value does nothing.
        SubscribeLesson item = (SubscribeLesson) adapter.getItem(position);
        if (null == item || null == item.getCategory()) {
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = null;
        if (item.getCategory() == 1) {
            bundle.putSerializable("lesson", item);
            intent = new Intent(getActivity(), PersonalLessonInfoActivity.class);
        } else if (item.getCategory() == 2) {
            bundle.putSerializable("lesson", item);
            intent = new Intent(getActivity(), GroupLessonInfoActivity.class);
        }
        if (null != intent) {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    // Hides the create view once it has been idle for a while
    private class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Hides the view only after more than 3500 ms without a create-view click.
            if (System.currentTimeMillis() - timestamp > 3500) {
                binding.vCreate.autoHide();
            }
        }
    }

    @Override
    public void onCalendarStateChange(CalendarState calendarState) {
        // Switching back to month state reloads the month dots and the day list; other states do
        // not trigger a request.
        if (calendarState == CalendarState.MONTH) {
            initRequest();
        }
    }
}
