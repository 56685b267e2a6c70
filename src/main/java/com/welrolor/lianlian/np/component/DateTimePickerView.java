/*
 * A form row that shows one date or time string and opens a DateTimePicker on tap. The chosen Date
 * is formatted with pattern, stored as the single entry of the inherited value list, and reported
 * to the listener. pattern also drives parsing of the start and end bounds and picks the dialog
 * title, so it must be settled before the bounds are set.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.welrolor.context.AppContext;
import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.customer.base.BaseSelectDialogView;
import com.welrolor.phone.component.customfield.DateTimePicker;
import com.welrolor.phone.iface.OnDateTimePickerValueChangedListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

import java.util.Calendar;
import java.util.List;

public class DateTimePickerView extends BaseSelectDialogView<String> {

    private static final String TAG = "DateTimePickerView";

    /**
     * Minute step passed to the picker; only the attribute constructor changes it from 1.
     */
    private int minutesSpan = 1;

    private OnDateTimePickerValueChangedListener listener;

    private Context context;

    /**
     * startTime and endTime stay null unless set, and are handed to the picker as its bounds.
     */
    private Calendar startTime;

    private Calendar endTime;

    /**
     * The picker's own default, kept when neither the constructor nor the attributes give one.
     */
    public String pattern = "yyyy-MM-dd";

    public void setOnDateTimePickerValueChangedListener(OnDateTimePickerValueChangedListener listener) {
        this.listener = listener;
    }

    public DateTimePickerView(Context context) {
        super(context);
        initView(context);
    }

    public DateTimePickerView(Context context, String pattern) {
        this(context);
        // Set after this(context), so initView runs while pattern is still the default.
        this.pattern = pattern;
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray array
                = context.obtainStyledAttributes(attrs, R.styleable.DateTimePickerView);

        setTitle(array.getString(R.styleable.DateTimePickerView_titleText));

        // Without this attribute, pattern stays yyyy-MM-dd until setPattern is called.
        if (array.hasValue(R.styleable.DateTimePickerView_pattern)) {
            setPattern(array.getString(R.styleable.DateTimePickerView_pattern));
        }
        setShowBottomLine(array.getBoolean(R.styleable.DateTimePickerView_showBottomLine, true));
        setMustFillIn(array.getBoolean(R.styleable.DateTimePickerView_mustFillIn, false));
        renderUIByStyle(array.getInt(R.styleable.DateTimePickerView_ui_style, 0));
        minutesSpan = array.getInt(R.styleable.DateTimePickerView_minutesSpan, 1);

        // Parsed with pattern as settled above; moving this before the pattern attribute would
        // parse it with yyyy-MM-dd.
        String startTimeText = array.getString(R.styleable.DateTimePickerView_startTime);
        if (StringUtils.isNotEmpty(startTimeText)) {
            setStartTime(startTimeText);
        }

        array.recycle();
    }

    /**
     * Does not re-parse a startTime or endTime already stored, so call it before setStartTime and
     * setEndTime.
     */
    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public void setStartTime(String startTime) {
        this.startTime = DateTimeUtils.string2Calendar(startTime, pattern);
    }

    public void setEndTime(String endTime) {
        this.endTime = DateTimeUtils.string2Calendar(endTime, pattern);
    }

    /**
     * Fills the inherited view fields from the inflated layout; a tap anywhere on the item row
     * opens the dialog.
     */
    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.layout_date_time_picker_view, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvValue = view.findViewById(R.id.tv_value);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        vLine = view.findViewById(R.id.v_line);
        tvArrow = view.findViewById(R.id.ftv_arrow);
        LinearLayout llItemView = view.findViewById(R.id.ll_item);
        llItemView.setOnClickListener(view -> showDialog());
        addOnFocusChangedListener();
    }

    @Override
    protected void showDialog() {
        // The keyboard is hidden even when the view is disabled; only opening the picker depends
        // on enable.
        KeyBoardUtils.hideSoftInput(AppContext.getActivityContext());
        if (enable) {
            // The picker opens 50 ms later on the UI thread. HH:mm or yyyy-MM-dd HH:mm give the
            // time title, and any other pattern, such as yyyy-MM, gives the date title.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                String title = ResourceUtils.getString(R.string.select_date);
                if (StringUtils.equals("HH:mm", pattern)
                        || StringUtils.equals("yyyy-MM-dd HH:mm", pattern)) {
                    title = ResourceUtils.getString(R.string.select_time);
                }
                // With no value yet, the current time becomes the initial selection; otherwise the
                // stored value is passed to the picker along with pattern.
                String currentTime = StringUtils.isEmpty(getValue1()) ? DateTimeUtils.getCurrentTime(DateTimePattern.getDateTimeFormat()) : getValue1();
                new DateTimePicker()
                        .getInstance(context)
                        .setStartTime(startTime)
                        .setEndTime(endTime)
                        .setMinutesSpan(minutesSpan)
                        .setSelectedDate(currentTime, pattern)
                        .setTitle(title)
                        .setOnClickListener(date -> {
                            // Stores the formatted pick first, so getValue1 already returns the
                            // new text when the listener runs.
                            setValue(DateTimeUtils.date2String(date, pattern));
                            if (listener != null) {
                                listener.onDataTimePickerValueChanged(getValue1());
                            }
                        })
                        .showDatePicker();
            }, 50);
        }
    }

    @Override
    public String getValue() {
        // Returns the first entry of the inherited value list, or "" when the list has none.
        if (ArrayUtils.isNotEmpty(value)) {
            return value.get(0);
        }
        return "";
    }

    @Override
    protected String showDefaultValue(List<String> defaultValue) {
        // Same rule for defaults: the first entry is shown, and empty text otherwise.
        if (ArrayUtils.isNotEmpty(defaultValue)) {
            return defaultValue.get(0);
        }
        return "";
    }
}
