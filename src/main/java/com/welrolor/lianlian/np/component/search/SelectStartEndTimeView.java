/*
 * Start/end date field for the search form. One TimeSpace holds both bounds, and the two buttons
 * show them, or a placeholder when empty, and are styled as selected once filled. A tap opens
 * DateTimePicker inside the parent given to setDatePickerParent, preselected with the current
 * bound, and the chosen date is formatted back into the same TimeSpace. getValue returns that
 * TimeSpace as JSON, and setDefaultTime supplies the pattern used to preselect and to format, so
 * it should run before any tap.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.phone.component.customfield.DateTimePicker;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.StringUtils;

public class SelectStartEndTimeView extends ItemLinearLayout implements View.OnClickListener {
    private static final String TAG = "SelectStartEndTimeView";
    private SelectItemButton2 startBtn, endBtn;
    private Context context;
    private String pattern;
    private LinearLayout datePickerParent;
    /**
     * Non-null from construction, so every read of it can skip a null check.
     */
    private TimeSpace defaultTime = new TimeSpace("","");

    public SelectStartEndTimeView(Context context) {
        super(context);
        initView(context);
    }

    public SelectStartEndTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_search_select_start_end_time, this);

        startBtn = view.findViewById(R.id.sib_start_time);
        endBtn = view.findViewById(R.id.sib_end_time);

        startBtn.setOnClickListener(this);
        endBtn.setOnClickListener(this);

    }

    public void setDatePickerParent(LinearLayout datePickerParent) {
        this.datePickerParent = datePickerParent;
    }

    /**
     * 设置默认的时间
     *
     * @param defaultTime 默认的开始/结束时间
     * @param pattern     日期格式
     */
    public void setDefaultTime(TimeSpace defaultTime, String pattern) {
        // A null default becomes an empty span, so both buttons show their placeholders.
        if (defaultTime == null) {
            defaultTime = new TimeSpace("","");
        }
        // The caller's object is kept by reference, not copied, so later picker choices change it
        // too.
        this.defaultTime = defaultTime;
        this.pattern = pattern;

        setValue(defaultTime);

        updateTvValueStyle();
    }

    public void onShowDateDialog(TimeType timeType) {
        // The keyboard is hidden first so that it does not stay open over the picker.
        KeyBoardUtils.hideSoftInput(this);
        // START reads the start bound and END reads the end bound; an empty bound is passed
        // unchanged as the preselected value.
        String time = defaultTime.getStartTime();
        String title = "选择开始时间";
        if (timeType == TimeType.END) {
            time = defaultTime.getEndTime();
            title = "选择结束时间";
        }
        new DateTimePicker()
                .setShowInView(datePickerParent)
                .getInstance(context)
                .setSelectedDate(time, pattern)
                .setTitle(title)
                .setOnClickListener(date -> {
                    // The callback captures timeType, so a picker opened for the start changes
                    // only the start bound, and the two bounds are set independently.
                    String selectedValue = DateTimeUtils.date2String(date, pattern);
                    if (timeType == TimeType.START) {
                        defaultTime.setStartTime(selectedValue);
                    }else if (timeType == TimeType.END){
                        defaultTime.setEndTime(selectedValue);
                    }
                    setValue(defaultTime);
                    updateTvValueStyle();
                })
                .showDatePicker();
    }

    private void setValue(TimeSpace timeSpace) {
        // Replaces the held span, then refreshes the button text and style from it.
        defaultTime = timeSpace;

        // A bound that is empty shows the placeholder text instead.
        startBtn.setText(StringUtils.replaceEmpty(defaultTime.getStartTime(), "开始时间"));
        endBtn.setText(StringUtils.replaceEmpty(defaultTime.getEndTime(), "结束时间"));

        updateTvValueStyle();
    }

    /**
     * 更新样式
     */
    private void updateTvValueStyle() {

        // A button is marked selected only when its bound is non-empty.
        startBtn.setIsSelected(StringUtils.isNotEmpty(defaultTime.getStartTime()));
        endBtn.setIsSelected(StringUtils.isNotEmpty(defaultTime.getEndTime()));

    }

    @Override
    public String getValue() {
       // Serialises the whole span, both bounds together, as one JSON string.
       return GsonUtils.toJson(defaultTime);
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by id, so the two buttons need distinct ids.
        if (v.getId() == startBtn.getId()) {
            onShowDateDialog(TimeType.START);
        } else if (v.getId() == endBtn.getId()) {
            onShowDateDialog(TimeType.END);
        }
    }

    /**
     * Tells onShowDateDialog which bound to read and which to write back.
     */
    enum TimeType {
        START, END
    }
}
