/*
 * Titled text input with a unit label, built on ItemLinearLayout. The attribute constructor
 * inflates first, then applies title, unit, value, must-fill flag, input type code and enabled
 * state, each only when its attribute is present. setInputType maps codes "1" and "2" to a
 * MoneyTextWatcher and "3" to a number keyboard; any other code changes nothing.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.welrolor.context.component.IEditText;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.edittext.MoneyTextWatcher;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.StringUtils;

public class UnitInputView extends ItemLinearLayout {
    private static final String TAG = "UnitInputView";
    private IEditText etValue;
    private TextView tvUnit;

    public UnitInputView(Context context) {
        super(context);
        initView(context);
    }

    public UnitInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The setters below write into views found here, so inflation must come first.
        initView(context);
        @SuppressLint("CustomViewStyleable")
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnitInputView);

        if (typedArray.hasValue(R.styleable.UnitInputView_titleText)) {
            setTitle(typedArray.getString(R.styleable.UnitInputView_titleText));
        }

        if (typedArray.hasValue(R.styleable.UnitInputView_unit)) {
            // Without this attribute the unit label keeps whatever text the layout gives it.
            setUnit(typedArray.getString(R.styleable.UnitInputView_unit));
        }

        if (typedArray.hasValue(R.styleable.UnitInputView_valueText)) {
            setValue(typedArray.getString(R.styleable.UnitInputView_valueText));
        }

        if (typedArray.hasValue(R.styleable.UnitInputView_mustFillIn)) {
            setMustFillIn(typedArray.getBoolean(R.styleable.UnitInputView_mustFillIn, false));
        }

        if (typedArray.hasValue(R.styleable.UnitInputView_uiv_inputType)) {
            setInputType(typedArray.getString(R.styleable.UnitInputView_uiv_inputType));
        }

        if (typedArray.hasValue(R.styleable.UnitInputView_enable)) {
            setEnable(typedArray.getBoolean(R.styleable.UnitInputView_enable, false));
        }
        typedArray.recycle();
    }

    @Override
    public String getValue() {
        // A null field or null text reads as "", unlike NumberSelectorView, which returns "1".
        return etValue != null && etValue.getText() != null ? etValue.getText().toString() : "";
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_unit_input, this);
        tvTitle = view.findViewById(R.id.tv_title);
        tvUnit = view.findViewById(R.id.tv_unit);
        etValue = view.findViewById(R.id.et_value);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        addOnFocusChangedListener();
    }

    public void setInputType(String inputType) {
        if (etValue != null) {
            if (StringUtils.equals("1", inputType)) {
                // Each call adds one more watcher rather than replacing the last, so calling this
                // twice with "1" or "2" attaches two.
                etValue.addTextChangedListener(new MoneyTextWatcher(etValue));
            } else if (StringUtils.equals("2", inputType)) {
                etValue.addTextChangedListener(new MoneyTextWatcher(etValue));
            } else if (StringUtils.equals("3", inputType)) {
                // Replaces the previous input type with plain digits, with no sign or decimal
                // flags.
                etValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
    }

    private void setUnit(String unit) {
        if (tvUnit != null)
            tvUnit.setText(unit);
    }

    public void setValue(String value) {
        if (etValue != null)
            etValue.setText(value);
    }

    /**
     * Gives callers direct access to the field for their own listeners or input settings.
     */
    public IEditText getEditText() {
        return etValue;
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        // Makes typing follow the same flag as the base class's enabled state.
        etValue.setEnabled(enable);
    }
}
