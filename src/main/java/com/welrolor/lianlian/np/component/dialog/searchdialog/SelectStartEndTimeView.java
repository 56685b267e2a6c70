/*
 * Lets the user pick a start and an end date, kept as strings in one TimeSpace. setDefaultTime
 * seeds that value and the format pattern. Each range button opens a date picker through
 * onShowDateDialog, and the picked date is formatted with the same pattern and written back into
 * the TimeSpace. After each change, setValue refreshes the button texts and updateTvValueStyle
 * highlights each button whose end is set. getValue serializes the TimeSpace to JSON with Gson.
 */
package com.welrolor.lianlian.np.component.dialog.searchdialog;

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

/**
 * 开始结束时间
 */
public class SelectStartEndTimeView extends ItemLinearLayout implements View.OnClickListener {
    private static final String TAG = SelectStartEndTimeView.class.getSimpleName();
    private Context context;
    private SelectItemButton2 startBtn;
    private SelectItemButton2 endBtn;
    private LinearLayout datePickerParent;
    /**
     * An empty string marks an unset end. That button then shows its placeholder and is not
     * highlighted.
     */
    private TimeSpace defaultTime = new TimeSpace("", "");
    private String pattern;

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
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_select_start_end_time, this);
        startBtn = view.findViewById(R.id.sib_start_time);
        endBtn = view.findViewById(R.id.sib_end_time);
        startBtn.setOnClickListener(this);
        endBtn.setOnClickListener(this);
    }

    public void setDatePickerParent(LinearLayout parent) {
        this.datePickerParent = parent;
    }

    /**
     * A null range becomes an empty TimeSpace, so later reads always have an object. The given
     * object is kept by reference, so later picks change the caller's instance too.
     */
    public void setDefaultTime(TimeSpace timeBucket, String pattern) {
        if (timeBucket == null) {
            timeBucket = new TimeSpace("", "");
        }
        this.defaultTime = timeBucket;
        this.pattern = pattern;
        setValue(defaultTime);
        updateTvValueStyle();
    }

    enum TimeType {
        START,
        END
    }

    public void onShowDateDialog(TimeType timeType) {
        KeyBoardUtils.hideSoftInput(this);

        // The stored string for the chosen end is handed to the picker with pattern as its
        // preselection, so stored text and pattern must agree.
        String defaultDate = defaultTime.getStartTime();
        String title = "选择开始时间";
        if (timeType == TimeType.END) {
            defaultDate = defaultTime.getEndTime();
            title = "选择结束时间";
        }

        // A new picker is built on each open and placed in datePickerParent.
        new DateTimePicker().setShowInView(datePickerParent)
                .getInstance(context)
                .setSelectedDate(defaultDate, pattern)
                .setTitle(title)
                .setOnClickListener(date -> {
                    String dateStr = DateTimeUtils.date2String(date, pattern);
                    if (timeType == TimeType.START) {
                        // Only the chosen end is overwritten; the other end keeps its stored
                        // string.
                        defaultTime.setStartTime(dateStr);
                    } else if (timeType == TimeType.END) {
                        defaultTime.setEndTime(dateStr);
                    }

                    setValue(defaultTime);
                    updateTvValueStyle();
                }).showDatePicker();
    }

    private void setValue(TimeSpace timeBucket) {
        this.defaultTime = timeBucket;
        // replaceEmpty shows the placeholder text whenever an end is still empty.
        startBtn.setText(StringUtils.replaceEmpty(defaultTime.getStartTime(), "开始时间"));
        endBtn.setText(StringUtils.replaceEmpty(defaultTime.getEndTime(), "结束时间"));
        updateTvValueStyle();
    }

    /**
     * 更新开始、结束按钮的选中样式
     */
    private void updateTvValueStyle() {
        startBtn.setIsSelected(StringUtils.isNotEmpty(defaultTime.getStartTime()));
        endBtn.setIsSelected(StringUtils.isNotEmpty(defaultTime.getEndTime()));
    }

    @Override
    public String getValue() {
        // The JSON carries both stored strings, empty ones included.
        return GsonUtils.toJson(defaultTime);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id, so the layout must give them distinct ids.
        if (v.getId() == startBtn.getId()) {
            onShowDateDialog(TimeType.START);
        } else if (v.getId() == endBtn.getId()) {
            onShowDateDialog(TimeType.END);
        }
    }
}
