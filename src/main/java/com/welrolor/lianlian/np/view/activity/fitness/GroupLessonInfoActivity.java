/*
 * Shows one scheduled group lesson in a header above a tabbed pager, and lets the user delete the
 * lesson, open batch sign-in, or open the booking screen for it. The lesson passed in the
 * launching intent fills the header first. Its display time is built from its start date and its
 * start and end times. The view model is then queried by course schedule id, and every lesson it
 * publishes replaces the header binding. The "refresh_group_lesson_info" bus event repeats that
 * query. initUI and initRequest read the fields that initData sets, so initData has to run first.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.context.view.dialog.IDialog;
import com.welrolor.lianlian.np.adapter.view.IPageAdapter;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.component.navigator.LadderNavigatorView;
import com.welrolor.lianlian.np.databinding.ActivityGroupLessonInfoBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.GroupLessonInfoViewModel;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

public class GroupLessonInfoActivity extends BaseObserverActivity<ActivityGroupLessonInfoBinding, GroupLessonInfoViewModel> implements View.OnClickListener, LadderNavigatorView.OnTabClickListener {

    public static final String LESSON = "lesson";
    private static final String TAG = "GroupLessonInfoActivity";

    /**
     * Stays null if the LESSON extra is absent. initRequest and the click handlers read it
     * directly, so the activity has to be started with that extra.
     */
    private SubscribeLesson subscribeLesson;
    /**
     * One list feeds both the navigator tabs and the pager adapter, so a tab position is also the
     * matching page index.
     */
    private List<NavigatorBean> navigatorList;

    @Override
    protected void initData() {
        super.initData();
        // Any exception from reading the extra or formatting the date is logged and swallowed, so
        // navigatorList below is still loaded.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                subscribeLesson = (SubscribeLesson) intent.getSerializableExtra(LESSON);
                if (subscribeLesson != null) {
                    String startTime = subscribeLesson.getStartTime();
                    if (StringUtils.isNotEmpty(startTime)) {
                        // The header time takes the form "<month-day of startTime> <startTimeS> -
                        // <endTimeS>". If startTime is empty, infoTime is left untouched.
                        String dateTimeS = DateTimeUtils.formatString(startTime,
                                DateTimePattern.getMonthDayFormat());
                        subscribeLesson.setInfoTime(dateTimeS + " " +
                                subscribeLesson.getStartTimeS() + " - " + subscribeLesson.getEndTimeS());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->initData->" + ExceptionUtils.getErrorInfo(e));
        }
        navigatorList = vm.getNavigatorList();
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.setLessonInfo(subscribeLesson);
        binding.llBatchSign.setOnClickListener(this);
        binding.llSubscribe.setOnClickListener(this);
        binding.titleBar.getRightTextView().setOnClickListener(this);

        binding.ladderNavigator.setOnTabClickListener(this);
        binding.ladderNavigator.setDataSourceList(navigatorList);
        IPageAdapter iPageAdapter = new IPageAdapter(getSupportFragmentManager());
        iPageAdapter.addTitlesAndFragments(navigatorList);
        binding.viewPage.setAdapter(iPageAdapter);
        // Keeping two pages on each side alive means switching tabs does not recreate the
        // fragments.
        binding.viewPage.setOffscreenPageLimit(2);
        binding.viewPage.setCurrentItem(0);

    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.queryGroupLessonInfo(subscribeLesson.getCourseScheduleId());
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Reloads the lesson from the server by the same schedule id, skipping the reload if no
        // lesson arrived in the intent.
        LiveDataBus.get().with("refresh_group_lesson_info").observe(this, object -> {
            if (subscribeLesson != null) {
                vm.queryGroupLessonInfo(subscribeLesson.getCourseScheduleId());
            }
        });
        // The server lesson uses different getters than the intent object: startTimeO for the
        // date, and startTime/endTime for the clock part. The binding is set even when the result
        // is null.
        vm.lessonInfo.observe(this, lesson -> {
            if (lesson != null) {
                String dateTime = lesson.getStartTimeO();
                if (StringUtils.isNotEmpty(dateTime)) {
                    String dateTimeS = DateTimeUtils.formatString(dateTime,
                            DateTimePattern.getMonthDayFormat());
                    lesson.setInfoTime(dateTimeS + " " +
                            lesson.getStartTime() + " - " + lesson.getEndTime());
                }
            }
            binding.setLessonInfo(lesson);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.titleBar.getRightTextView().getId()) {
            // Deletion only runs after the user confirms a dialog warning that the member's
            // consumed item will be returned.
            IDialog.getInstance()
                    .setMsg("删除课程后，将返还会员的本次消费项目")
                    .setShowCancelBtn(true)
                    .setOnConfirmClickListener(() -> vm.cancelGroupLesson(subscribeLesson.getCourseScheduleId()))
                    .show();
        } else if (v.getId() == binding.llBatchSign.getId()) {
            Intent intent = new Intent(this, BatchSignLessonActivity.class);
            intent.putExtra("lessonId", subscribeLesson.getCourseScheduleId());
            startActivity(intent);
        } else if (v.getId() == binding.llSubscribe.getId()) {
            Intent intent = new Intent(this, SubscribeGroupLessonActivity.class);
            Bundle bundle = new Bundle();
            // Copies the intent lesson into the Lesson form the booking screen reads. The course
            // schedule id becomes the lesson id, and "editable" is false.
            Lesson lesson = new Lesson();
            lesson.setCourseName(subscribeLesson.getCourseName());
            lesson.setDate(subscribeLesson.getDate());
            lesson.setStartTime(subscribeLesson.getStartTime());
            lesson.setStartTimeS(subscribeLesson.getStartTimeS());
            lesson.setEndTimeS(subscribeLesson.getEndTimeS());
            lesson.setId(subscribeLesson.getCourseScheduleId());
            lesson.setCourseId(subscribeLesson.getCourseId());
            bundle.putSerializable(LESSON, lesson);
            bundle.putBoolean("editable", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onTabClick(int position) {
        // false switches pages without the smooth scroll animation.
        binding.viewPage.setCurrentItem(position, false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.viewPage.getLayoutParams();
        // Tab 1 slides the bottom button bar out and removes the pager's bottom margin. Any other
        // tab slides the bar back in and, once the 300 ms animation ends, sets a 56dp bottom
        // margin on the same params object.
        if (position == 1) {
            layoutParams.setMargins(0, 0, 0, 0);
            YoYo.with(Techniques.SlideOutDown)
                    .duration(300)
                    .repeat(0)
                    .onEnd(input -> binding.llBottomBtn.setVisibility(View.GONE))
                    .playOn(binding.llBottomBtn);
        } else {
            YoYo.with(Techniques.SlideInDown)
                    .duration(300)
                    .repeat(0)
                    .onEnd(input -> {
                        binding.llBottomBtn.setVisibility(View.VISIBLE);
                        layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(56));//bottom margin for the button bar
                    })
                    .playOn(binding.llBottomBtn);
        }
        // Applies the params right away, so tab 1's zero margin takes effect before the bar has
        // finished sliding out.
        binding.viewPage.setLayoutParams(layoutParams);
    }

    @Override
    protected boolean startHardwareAccelerated() {
        return true;
    }

}
