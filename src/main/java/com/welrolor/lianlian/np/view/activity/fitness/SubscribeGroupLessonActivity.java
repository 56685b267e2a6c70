/*
 * Books a group lesson for one member by gathering a member, a date and a scheduled lesson, then
 * sending a booking request through the view model. When the launching intent sets editable to
 * false, the lesson comes from the intent and is shown read-only instead of being picked. Member,
 * lesson and date are fields shared by the picker callbacks, and each callback asks for the
 * member's usable cards once all three are known. Cards come back through paymentTypeLiveData and
 * fill the payment-method dialog. Changing the date drops the chosen lesson, since lessons are
 * looked up per day.
 */
package com.welrolor.lianlian.np.view.activity.fitness;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.welrolor.context.bean.Customer;
import com.welrolor.context.bean.SelectBean;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.Lesson;
import com.welrolor.lianlian.np.bean.LessonCard;
import com.welrolor.lianlian.np.component.DateTimePickerView;
import com.welrolor.lianlian.np.component.SelectActivityView;
import com.welrolor.lianlian.np.component.customer.SimpleValueView;
import com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView;
import com.welrolor.lianlian.np.constant.SelectorType;
import com.welrolor.lianlian.np.databinding.ActivitySubscribeGroupLessonBinding;
import com.welrolor.lianlian.np.resultcontract.SelectGroupLessonContract;
import com.welrolor.lianlian.np.resultcontract.SelectMemberContract;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.fitness.SubscribeGroupLessonViewModel;
import com.welrolor.phone.iface.OnDateTimePickerValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SubscribeGroupLessonActivity extends BaseObserverActivity<ActivitySubscribeGroupLessonBinding, SubscribeGroupLessonViewModel> implements View.OnClickListener, BaseSelectDialogView.OnSelectDialogViewClickListener, SelectActivityView.OnSelectActivityClickListener, OnDateTimePickerValueChangedListener {
    private static final String TAG = "SubscribeLeagueClassAct";
    /**
     * Intent extra keys: EDITABLE is a boolean that defaults to true when absent, and LESSON
     * carries a serialized Lesson.
     */
    public static final String EDITABLE = "editable";
    public static final String LESSON = "lesson";
    /**
     * Chosen day as text; it labels timeView, is the date argument for card lookups and is sent to
     * the lesson picker.
     */
    private String date;
    private Lesson lesson;
    private Customer member;
    private DateTimePickerView datePicker;
    private SelectActivityView savLesson;
    private SimpleValueView timeView;
    private ActivityResultLauncher<Intent> selectMemberLauncher;
    private ActivityResultLauncher<Intent> selectLessonLauncher;
    /**
     * Must be set before initUI runs, because getDynamicView picks its layout from this flag.
     */
    public boolean editable = true;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // Null when the extra is missing, which the later null checks on lesson handle.
            lesson = (Lesson) intent.getSerializableExtra(LESSON);
            editable = intent.getBooleanExtra(EDITABLE, true);
        }
    }

    @Override
    protected void createIntent() {
        super.createIntent();
        // Only the first customer of the returned list is used, and an empty or null result leaves
        // the current member untouched.
        selectMemberLauncher = registerForActivityResult(new SelectMemberContract(), result -> {
            if (ArrayUtils.isNotEmpty(result)) {
                member = result.get(0);
                if (!Objects.equals(member.getCustomerId(), result.get(0).getCustomerId())) {
                    timeView.setValue("");
                    timeView.setVisibility(View.GONE);
                    savLesson.setValue("");
                }
                binding.savMember.setValue(member.getName());

                // A card lookup needs member, lesson and date together; if one is missing it waits
                // until the lesson or date callbacks supply it.
                if (member != null && lesson != null && StringUtils.isNotEmpty(date)) {
                    vm.getCardByLesson(member.getCustomerId(), lesson.getCourseId(), date);
                }
            }
        });

        selectLessonLauncher = registerForActivityResult(new SelectGroupLessonContract(), result -> {
            if (result != null) {
                timeView.setVisibility(View.VISIBLE);
                lesson = result;
                String courseName = result.getCourseName();
                // A null part becomes an empty string, so date D, start S and end E give "D S -
                // E", and a missing date gives " S - E".
                String dateTimeS = StringUtils.null2Empty(date) + " " + StringUtils.null2Empty(result.getStartTimeS()) + " - " + StringUtils.null2Empty(result.getEndTimeS());

                savLesson.setValue(courseName);
                timeView.setValue(dateTimeS);

                // No lesson check is needed here because lesson was just set from a non-null
                // result.
                if (member != null && StringUtils.isNotEmpty(date)) {
                    vm.getCardByLesson(member.getCustomerId(), lesson.getCourseId(), date);
                }
            }
        });
    }

    @Override
    protected void initUI() {
        super.initUI();

        // Builds savLesson, datePicker and timeView, so it must run before the listener calls
        // below that use them.
        getDynamicView();

        binding.savMember.setOnSelectActivityClickListener(this);
        savLesson.setOnSelectActivityClickListener(this);
        datePicker.setOnDateTimePickerValueChangedListener(this);
        binding.sdvVipCard.setOnSelectDialogViewClickListener(this);

        binding.tvSubscribe.setOnClickListener(this);

        // The booking count starts at 1, which passes the zero check in onClick.
        binding.nsvCount.setValue("1");
    }

    /**
     * Fills llView with the rows that depend on editable: a date picker then a lesson picker when
     * editable, otherwise one disabled row holding the lesson name; the lesson time row is always
     * added last.
     */
    private void getDynamicView() {
        savLesson = new SelectActivityView(this);
        savLesson.renderUIByStyle(1);
        savLesson.setValueLines(2);

        datePicker = new DateTimePickerView(this);
        datePicker.renderUIByStyle(1);
        datePicker.setPattern("yyyy-MM-dd");

        timeView = new SimpleValueView(this);

        // Clears old rows so a repeated call does not stack duplicate rows.
        binding.llView.removeAllViews();

        if (editable) {
            savLesson.setTitle(ResourceUtils.getString(R.string.select_lesson));
            savLesson.setMustFillIn(true);

            datePicker.setTitle(ResourceUtils.getString(R.string.select_date));
            datePicker.setMustFillIn(true);

            // Stays hidden in editable mode until a lesson is chosen, even if a lesson passed in
            // the intent filled its text below.
            timeView.setVisibility(View.GONE);

            binding.llView.addView(datePicker);
            binding.llView.addView(savLesson);
        } else {
            SimpleValueView lv = new SimpleValueView(this);
            lv.setTitle(ResourceUtils.getString(R.string.lesson_name));
            if (lesson != null) {
                lv.setValue(lesson.getCourseName());
            }
            lv.setEnable(false);

            binding.llView.addView(lv);
        }

        timeView.setTitle(ResourceUtils.getString(R.string.lesson_time));
        if (lesson != null) {
            String startTime = lesson.getStartTime();
            if (StringUtils.isNotEmpty(startTime)) {
                // Takes the day part of the lesson start time so the time row and later card
                // lookups use the same date.
                date = DateTimeUtils.formatString(startTime, DateTimePattern.getDateFormat());
                timeView.setValue(date + " " + lesson.getStartTimeS() + " - " + lesson.getEndTimeS());
            }
        }
        timeView.setEnable(false);

        binding.llView.addView(timeView);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Each card becomes a SelectBean keyed by its id as text; a null or empty result gives an
        // empty list, which later blocks the dialog in onSelectDialogViewClickListener.
        vm.paymentTypeLiveData.observe(this, result -> {
            List<SelectBean> dataList = new ArrayList<>();
            if (ArrayUtils.isNotEmpty(result)) {
                for (LessonCard card : result) {
                    dataList.add(new SelectBean(card.getId() + "", card.getName()));
                }
            }
            binding.sdvVipCard.setDataList(dataList);
        });
    }

    @Override
    public void onClick(View v) {
        // Checks run in a fixed order and stop at the first failure with a toast, so only one
        // message shows per tap.
        if (v.getId() == binding.tvSubscribe.getId()) {
            if (member == null) {
                ToastUtils.showMessage("请选择会员");
                return;
            }

            if (lesson == null) {
                ToastUtils.showMessage("请选择课程");
                return;
            }

            SelectBean value1 = binding.sdvVipCard.getValue1();
            if (value1 == null || StringUtils.isEmpty(value1.getKey())) {
                ToastUtils.showMessage("请选择消费方式");
                return;
            }

            String value = binding.nsvCount.getValue();
            // compareTo ignores scale, so both "0" and "0.00" count as zero and are rejected.
            if (StringUtils.isEmpty(value) || new BigDecimal("0").compareTo(new BigDecimal(value)) == 0) {
                ToastUtils.showMessage("预约人数不能为0");
                return;
            }

            // The scheduled lesson id and course id come from lesson, and cardSoldInfoId is the
            // key of the chosen card.
            RequestMap requestMap = RequestMap.getRequestMap();
            requestMap.put("courseScheduleId", lesson.getId());
            requestMap.put("courseId", lesson.getCourseId());
            requestMap.put("customerId", member.getCustomerId());
            requestMap.put("cardSoldInfoId", value1.getKey());
            requestMap.put("appointmentNumber", value);

            vm.subscribeLesson(requestMap);
        }
    }

    @Override
    public void onSelectActivityClick(View v) {
        if (v.getId() == binding.savMember.getId()) {
            Intent intent = new Intent(this, SelectMemberActivity.class);
            // The current member goes to the picker as the already-selected list.
            intent.putExtra("selectType", SelectorType.SINGLE);
            intent.putExtra("selectedList", GsonUtils.toJson(ArrayUtils.createList(new Customer[]{member})));
            selectMemberLauncher.launch(intent);
        } else if (v.getId() == savLesson.getId()) {
            // The date is read from the picker at tap time, so the lesson list always matches what
            // the picker shows.
            date = datePicker.getValue1();
            if (member == null) {
                ToastUtils.showMessage("请先选择会员");
                return;
            }

            if (StringUtils.isEmpty(date)) {
                ToastUtils.showMessage("请先选择日期");
                return;
            }

            Intent intent = new Intent(this, SelectGroupLessonActivity.class);
            // The customer id is sent as a long here.
            intent.putExtra("memberId", Utils.parseLong(member.getCustomerId()));
            intent.putExtra("date", date);
            selectLessonLauncher.launch(intent);
        }
    }

    @Override
    public void onSelectDialogViewClickListener(View v) {
        if (v.getId() == binding.sdvVipCard.getId()) {
            if (member == null) {
                ToastUtils.showMessage("请选择会员");
                return;
            }

            if (lesson == null) {
                ToastUtils.showMessage("请选择课程");
                return;
            }

            // The list is empty until a card lookup returns cards, so the dialog cannot open
            // before that.
            if (ArrayUtils.isEmpty(binding.sdvVipCard.getDataList())) {
                ToastUtils.showMessage("没有可选择的消费方式");
                return;
            }

            binding.sdvVipCard.showDialog();
        }
    }

    @Override
    public void onDataTimePickerValueChanged(String value) {
        // A different date clears the lesson and hides its time row, because a lesson chosen for
        // one day is not valid for another; the same date with a lesson already chosen only
        // re-requests the cards.
        if (!StringUtils.equals(value, this.date)) {
            lesson = null;
            savLesson.setValue("");
            timeView.setVisibility(View.GONE);

            this.date = value;
        } else if (member != null && lesson != null) {
            vm.getCardByLesson(member.getCustomerId(), lesson.getCourseId(), date);
        }
    }
}
