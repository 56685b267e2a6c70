/*
 * Integer stepper field built on ItemLinearLayout: an edit text between subtract and add buttons,
 * plus an optional unit label and the inherited title and must-fill marker. A button click parses
 * the current text, steps it by one with a floor of 1 and writes the result back. onTextChanged
 * turns each change the edit text reports into an int for the listener. The inherited enable flag
 * gates the buttons, and setEnable also applies it to the edit text.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.StringUtils;

public class NumberSelectorView extends ItemLinearLayout implements View.OnClickListener, IEditText.OnTextChangedListener {

    private static final String TAG = "NumberSelectorView";
    /**
     * Holds the number as text, so every read parses it again.
     */
    private IEditText etValue;
    private TextView tvSubtract;
    private TextView tvAdd;
    private TextView tvUnit;
    private OnValueChangedListener listener;

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    public NumberSelectorView(Context context) {
        super(context);
        initView(context);
    }

    public NumberSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        // The unit is applied even when absent, which hides its label.
        @SuppressLint("CustomViewStyleable")
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberSelectorView);
        if (typedArray.hasValue(R.styleable.NumberSelectorView_titleText)) {
            setTitle(typedArray.getString(R.styleable.NumberSelectorView_titleText));
        }

        if (typedArray.hasValue(R.styleable.NumberSelectorView_mustFillIn)) {
            setMustFillIn(typedArray.getBoolean(R.styleable.NumberSelectorView_mustFillIn, false));
        }
        setUnit(typedArray.getString(R.styleable.NumberSelectorView_unit));
        typedArray.recycle();
    }

    @Override
    public String getValue() {
        // Falls back to "1" only when getText() is null; an empty field is returned as "".
        return etValue.getText() != null ? etValue.getText().toString() : "1";
    }

    public void setValue(String value) {
        try {
            etValue.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUnit(String unit) {
        if (StringUtils.isNotEmpty(unit)) {
            tvUnit.setText(unit);
            tvUnit.setVisibility(VISIBLE);
        } else {
            tvUnit.setVisibility(GONE);
        }
    }

    private void initView(Context context) {
        // The inflated layout must supply all six ids. view, tvMustFillIn and tvTitle are fields
        // of the base class.
        view = LayoutInflater.from(context).inflate(R.layout.layout_number_selector_view, this);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        tvTitle = view.findViewById(R.id.tv_title);
        etValue = view.findViewById(R.id.et_value);
        tvSubtract = view.findViewById(R.id.tv_subtract);
        tvAdd = view.findViewById(R.id.tv_add);
        tvUnit = view.findViewById(R.id.tv_unit);
        tvSubtract.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        etValue.setOnTextChangedListener(this);
        addOnFocusChangedListener();
    }

    @Override
    public void onClick(View v) {
        if (enable) {
            if (etValue != null) {
                if (StringUtils.isNotEmpty(etValue.getText())) {
                    int value;
                    try {
                        // Text that is not an int, such as "2.5" or a number beyond int range,
                        // makes the click do nothing.
                        value = Integer.parseInt(etValue.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        return;
                    }
                    if (v.getId() == tvSubtract.getId()) {
                        // Floor rule: from 2, subtract writes 1. At 1, 0 or a negative value it
                        // only shows a toast and leaves the text as it is.
                        if (value <= 1) {
                            ToastUtils.showMessage("不能小于1");
                            return;
                        }
                        etValue.setText(String.valueOf(--value));
                    } else if (v.getId() == tvAdd.getId()) {
                        // At Integer.MAX_VALUE the increment wraps to Integer.MIN_VALUE.
                        etValue.setText(String.valueOf(++value));
                    }
                } else if (v.getId() == tvAdd.getId()) {
                    etValue.setText("1");
                }
            }
        } else {
            ToastUtils.showMessage("不支持修改");
        }
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        // Makes typing follow the same flag as the buttons.
        etValue.setEnabled(enable);
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        if (editText.getId() == etValue.getId()) {
            try {
                if (listener != null) {
                    if (StringUtils.isNotEmpty(text)) {
                        // Text such as "12a" throws here and is caught, so the listener is skipped
                        // for that change.
                        listener.onValueChanged(Integer.parseInt(text));
                    } else {
                        // An empty field is reported as 0, below the buttons' floor of 1.
                        listener.onValueChanged(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
