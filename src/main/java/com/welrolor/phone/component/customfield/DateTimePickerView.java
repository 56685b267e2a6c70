/*
 * Form row that shows a date or time string and opens a DateTimePicker when tapped. The pattern
 * governs both the picker's wheels and how the chosen Date is formatted back into value. It comes
 * from the field default, the XML attribute, the String constructor or setPattern. Picks and
 * cancels flow through the picker's click listener into setValue, the change listener and the text
 * style. An empty value shows the please-select text in a muted style.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.phone.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.OnDateTimePickerValueChangedListener;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class DateTimePickerView extends ItemLinearLayout {
    private final static String TAG = "DateTimePickerView";

    /**
     * Hides the inherited tvValue field; the methods of this class read and write this one.
     */
    private TextView tvValue;

    /**
     * Kept for the DateTimePicker, which needs a Context when the row is tapped.
     */
    private Context context;
    /**
     * The picker's own default, kept when neither the constructor nor the attributes give one.
     */
    public String pattern = "yyyy-MM-dd";
    private LinearLayout datePickerParent;
    private String value;
    private OnDateTimePickerValueChangedListener listener;

    public void setOnDateTimePickerValueChangedListener(OnDateTimePickerValueChangedListener listener) {
        this.listener = listener;
    }


    public DateTimePickerView(Context context) {
        super(context);
        initView(context);
    }

    public DateTimePickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);

        // Attributes are applied after initView so setTitle and setShowBottomLine find the
        // inflated views. Each one is applied only when present; otherwise the default stays.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DateTimePickerView);

        if (typedArray.hasValue(R.styleable.DateTimePickerView_dtpv_title)){
            String title = typedArray.getString(R.styleable.DateTimePickerView_dtpv_title);
            setTitle(title);
        }
        if (typedArray.hasValue(R.styleable.DateTimePickerView_dtpv_pattern)){
            String pattern = typedArray.getString(R.styleable.DateTimePickerView_dtpv_pattern);
            setPattern(pattern);
        }
        if (typedArray.hasValue(R.styleable.DateTimePickerView_dtpv_bottom_line)){
            boolean val = typedArray.getBoolean(R.styleable.DateTimePickerView_dtpv_bottom_line,true);
            setShowBottomLine(val);
        }
        if (typedArray.hasValue(R.styleable.DateTimePickerView_dtpv_must_fill_in)){
            boolean val = typedArray.getBoolean(R.styleable.DateTimePickerView_dtpv_must_fill_in,false);
            setMustFillIn(val);
        }

        typedArray.recycle();
    }

    /**
     * Chains to the one-argument constructor, then replaces the field default with the given
     * pattern.
     */
    public DateTimePickerView(Context context, String pattern) {
        this(context);
        this.pattern = pattern;
    }

    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_pop_select_layout, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvValue = view.findViewById(R.id.tv_value);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        vLine = view.findViewById(R.id.v_line);
        view.findViewById(R.id.ll_item).setOnClickListener(this::onShowDateDialog);
        addOnFocusChangedListener();
    }

    @Override
    public DateTimePickerView setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void setShowBottomLine(boolean showBottomLine) {
        if (vLine != null) {
            vLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the string exactly as given, without checking it against pattern, and shows
     * please-select when it is empty or null. No listener is called here.
     */
    public DateTimePickerView setValue(String value) {
        this.value = value;
        if (tvValue != null) {
            if (StringUtils.isNotEmpty(value)) {
                tvValue.setText(value);
            } else {
                tvValue.setText(ResourceUtils.getString(R.string.please_select));
            }
        }
        updateTvValueStyle();
        return this;
    }

    @Override
    public String getValue() {
        // Returns null until setValue or a pick has run.
        return value;
    }

    public void setDatePickerParent(LinearLayout datePickerParent) {
        this.datePickerParent = datePickerParent;
    }

    public void onShowDateDialog(View view) {
        KeyBoardUtils.hideSoftInput(view);
        // The title defaults to select-date. The two patterns ending in HH:mm switch it to
        // select-time, while "yyyy-MM-dd HH:mm:ss" keeps the date title.
        String title = ResourceUtils.getString(R.string.select_date);
        if (StringUtils.equals("HH:mm", this.pattern) || StringUtils.equals("yyyy-MM-dd HH:mm", pattern)) {
            title = ResourceUtils.getString(R.string.select_time);
        }
        // A new picker is built on each tap, and the current value is parsed with the same pattern
        // so the wheels open on it.
        new DateTimePicker().setShowInView(datePickerParent).getInstance(context)
                .setSelectedDate(value, this.pattern)
                .setTitle(title)
                .setOnClickListener(date -> {
                    try {
                        // A null date, which the picker's cancel button sends, clears the value;
                        // any other Date is formatted with pattern.
                        value = "";
                        if (date != null) {
                            value = DateTimeUtils.date2String(date, this.pattern);
                        }
                        // setValue refreshes the text and style, and the listener then receives
                        // the new value, which is empty after a cancel.
                        setValue(value);
                        if (listener != null) {
                            listener.onDataTimePickerValueChanged(value);
                        }
                        updateTvValueStyle();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }).showDatePicker();
    }

    /**
     * An empty value gets the placeholder look (textColor10 at 15sp); any value uses textColor2 at
     * 17sp.
     */
    private void updateTvValueStyle() {
        if (StringUtils.isEmpty(value)) {
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor10));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        } else {
            tvValue.setTextColor(ResourceUtils.getColor(R.color.textColor2));
            tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
    }
}
