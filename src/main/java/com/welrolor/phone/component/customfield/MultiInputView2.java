/*
 * Same title-plus-EditText row as MultiInputView but inflated from
 * floating_window_multi_input_layout2. It reads the MultiInputView styleable, so its title and
 * ui_style are set with the same XML attribute names.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.welrolor.phone.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.StringUtils;

public class MultiInputView2 extends ItemLinearLayout {
    private EditText etValue;

    public MultiInputView2(Context context) {
        super(context);
        initView(context);
    }

    public MultiInputView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
        // Attributes come from the MultiInputView styleable, not a set named after this class.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MultiInputView);
        if (typedArray.hasValue(R.styleable.MultiInputView_miv_title)) {
            String title = typedArray.getString(R.styleable.MultiInputView_miv_title);
            setTitle(title);
        }

        // The style is rendered even without the attribute, falling back to 0.
        int uiStyle = typedArray.getInt(R.styleable.MultiInputView_ui_style, 0);
        renderUIByStyle(uiStyle);
        typedArray.recycle();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_multi_input_layout2, this);
        tvTitle = view.findViewById(R.id.tv_title);
        etValue = view.findViewById(R.id.et_value);
        vLine = view.findViewById(R.id.v_line);
        addOnFocusChangedListener();
    }

    public MultiInputView2 setValue(String val) {
        if (etValue != null) {
            // null is shown as an empty string.
            etValue.setText(StringUtils.null2Empty(val));
        }
        return this;
    }

    @Override
    public String getValue() {
        // Yields "" when no EditText was found.
        return StringUtils.null2Empty(etValue != null ? etValue.getText().toString() : "");
    }

    /**
     * Gives callers direct access to the input field for listeners or input settings.
     */
    public EditText getEditText() {
        return etValue;
    }

}
