/*
 * Shows one scheduled lesson passed in through the intent, along with its time and the members
 * booked on it. Staff can book another member, cancel a booking or check a member in. initData
 * decides from the lesson's group size whether it is a one-to-one or fully booked class. That flag
 * then sets the navigation bar colour and whether the add-member bar is shown. The base list class
 * loads the member list with the map from initRequestMap, and the list is reloaded from page one
 * whenever the view model posts refreshListLiveData.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvishew.xlog.XLog;
import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.bean.Customer;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.PersonalLessonMemberAdapter;
import com.welrolor.lianlian.np.bean.LessonMember;
import com.welrolor.lianlian.np.bean.SubscribeLesson;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivityPersonalLessonInfoBinding;
import com.welrolor.lianlian.np.resultcontract.SelectMemberContract;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.PersonalLessonInfoViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.StringUtils;

/**
 * 私教课详情
 */
public class PersonalLessonInfoActivity
        extends BaseListActivity<LessonMember, ActivityPersonalLessonInfoBinding, PersonalLessonInfoViewModel>
        implements View.OnClickListener {

    private static final String TAG = "PersonalLessonInfoActiv";

    /**
     * Intent extra key under which callers must pass the lesson; initData casts that extra to
     * SubscribeLesson.
     */
    public static final String LESSON = "lesson";

    private SubscribeLesson subscribeLesson;            // 当前课程

    /**
     * True when the lesson takes a single member or is already full; it hides the add-member bar
     * and changes the navigation bar colour.
     */
    private boolean isP2PLesson = false;        // 是否是私教课

    /**
     * Member picker launcher, registered in createIntent and launched from onClick.
     */
    private ActivityResultLauncher<Intent> selectMemberLauncher;

    @Override
    protected void initData() {
        super.initData();
        // Any failure while reading the extra is only logged. subscribeLesson then stays null and
        // isP2PLesson false, and initUI skips the lesson part.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                subscribeLesson = (SubscribeLesson) intent.getSerializableExtra(LESSON);
                if (subscribeLesson != null) {
                    if (subscribeLesson.getGroupMax() != null) {
                        // A group maximum of one marks a one-to-one lesson.
                        if (subscribeLesson.getGroupMax() == 1) {
                            isP2PLesson = true;
                        }
                    }
                    // A lesson whose reserved count equals its maximum, e.g. 8 of 8, gets the same
                    // treatment. equals compares the boxed values, and a null reservedNumber skips
                    // this check.
                    if (subscribeLesson.getReservedNumber() != null && subscribeLesson.getReservedNumber().equals(subscribeLesson.getGroupMax())) {
                        isP2PLesson = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e(TAG + "->initData->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .fullScreen(false)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.themeColor)
                .navigationBarColor(isP2PLesson ? R.color.bgColorF3F4F6 : R.color.white)
                .init();
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // AndroidX requires launchers to be registered before the activity is started, which is
        // why this is not done in onClick. Only the first returned member is booked, with an empty
        // card id; a null or empty result does nothing.
        selectMemberLauncher = registerForActivityResult(new SelectMemberContract(), members -> {
            if (ArrayUtils.isNotEmpty(members)) {
                Customer customer = members.get(0);
                if (customer != null) {
                    RequestMap requestMap = RequestMap.getRequestMap();
                    requestMap.put("courseScheduleId", subscribeLesson.getCourseScheduleId());  // 排课信息 ID
                    requestMap.put("courseId", subscribeLesson.getCourseId());                  // 课程ID
                    requestMap.put("cardSoldInfoId", "");                                 // 课卡ID
                    requestMap.put("customerId", customer.getCustomerId());                     // 客户ID
                    vm.subscribeLesson(requestMap);
                }
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvAddMember.setOnClickListener(this);

        if (subscribeLesson != null) {
            binding.setLesson(subscribeLesson);

            String date = "";
            String _startTime = subscribeLesson.getStartTime();
            if (StringUtils.isNotEmpty(_startTime)) {
                // startTime is parsed to millis and formatted again as month and day only; the
                // clock times come from startTimeS and endTimeS.
                date = DateTimeUtils.millis2String(DateTimeUtils.string2Millis(_startTime), DateTimePattern.getMonthDayFormat());
            }

            // With an empty startTime the text begins with a space, e.g. " 09:00 - 10:00"; null
            // clock fields become empty strings.
            String time = date + " " + StringUtils.null2Empty(subscribeLesson.getStartTimeS()) + " - " +
                    StringUtils.null2Empty(subscribeLesson.getEndTimeS());
            binding.tvTime.setText(time);

            if (isP2PLesson) {
                // While the add-member bar is hidden, the list's margins are zeroed.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.refreshLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.refreshLayout.setLayoutParams(layoutParams);
                binding.llSubscribe.setVisibility(View.GONE);
            } else {
                binding.llSubscribe.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // The emitted value is ignored; every emission reloads from page one so changed bookings
        // appear.
        vm.refreshListLiveData.observe(this, aBoolean -> {
            requestListData(1);
        });
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // Members are listed for this schedule, with category and flag both sent as a fixed 1.
        requestMap.put("courseScheduleId", subscribeLesson.getCourseScheduleId());    // 排课信息 ID
        requestMap.put("category", 1);
        requestMap.put("flag", 1);
        return requestMap;
    }

    @Override
    protected BaseQuickAdapter<LessonMember, BaseViewHolder> getAdapter() {
        return new PersonalLessonMemberAdapter(R.layout.item_personallesson_member);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The item is a booking row, and its id (not a customer id) identifies the booking for
        // cancel and check-in.
        final LessonMember lessonMember = (LessonMember) adapter.getItem(position);
        if (view.getId() == R.id.tv_cancel) {
            vm.cancelSubscribeLesson(lessonMember.getId());  // 取消预约
        } else if (view.getId() == R.id.tv_confirm) {
            vm.signLesson(subscribeLesson.getCourseScheduleId(), lessonMember.getId());   // 签到
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.tvAddMember.getId()) {
            Intent intent = new Intent(this, SelectMemberActivity.class);
            // Asks the picker for a single choice confirmed by a dialog; the result comes back
            // through selectMemberLauncher.
            intent.putExtra("selectType", SelectorType.SINGLE);
            intent.putExtra("shouldConfirmDialog", true);
            intent.putExtra("confirmDialogTitle", "确认添加会员吗");
            selectMemberLauncher.launch(intent);
        }
    }

}
