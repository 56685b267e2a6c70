/*
 * A labelled single-line text field row for forms, inflated from its own no-line layout and read
 * back through getValue. The XML constructor applies the SingleInputView attributes in turn: hint
 * if present, then title, input type, enabled state, must-fill-in marker and ui_style. Disabling
 * the row disables the EditText and changes the row background; enabling it restores white.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welrolor.phone.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class SingleInputNoLineView extends ItemLinearLayout {

    private static final String TAG = "SingleInputView";
    private EditText etValue;
    private LinearLayout llItem;
    public SingleInputNoLineView(Context context) {
        super(context);
        initView(context);
    }

    public SingleInputNoLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initView runs before the attributes are read because setHint, setEnable and the input
        // type all use the etValue and llItem found there.
        initView(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleInputView);
        if (typedArray.hasValue(R.styleable.SingleInputView_hint)) {
            final String hint = typedArray.getString(R.styleable.SingleInputView_hint);
            setHint( hint);
        }

        final String title = typedArray.getString(R.styleable.SingleInputView_title);
        setTitle(title);

        // Defaults to 1, which is InputType.TYPE_CLASS_TEXT, when the attribute is absent.
        final int type = typedArray.getInt(R.styleable.SingleInputView_siv_input_type, 1);
        etValue.setInputType(type);

        final boolean enable = typedArray.getBoolean(R.styleable.SingleInputView_enable, true);
        setEnable(enable);

        final boolean mustFillIn = typedArray.getBoolean(R.styleable.SingleInputView_must_fill_in, false);
        setMustFillIn(mustFillIn);

        // Unlike hint, ui_style is always applied, using 0 when not set.
        final int styleType = typedArray.getInt(R.styleable.SingleInputView_ui_style, 0);
        renderUIByStyle(styleType);

        typedArray.recycle();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_single_input_no_line_layout, this);
        tvTitle = view.findViewById(R.id.tv_title);
        etValue = view.findViewById(R.id.et_value);
        llItem = view.findViewById(R.id.ll_item);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        vLine = view.findViewById(R.id.v_line);
        addOnFocusChangedListener();
    }

    @Override
    public SingleInputNoLineView setTitle(String strTitle) {
        if (tvTitle != null) {
            tvTitle.setText(strTitle);
        }
        return this;
    }

    /**
     * Null becomes an empty string, so setValue(null) clears the field.
     */
    public SingleInputNoLineView setValue(String value) {
        if (etValue != null) {
            etValue.setText(StringUtils.null2Empty(value));
        }
        return this;
    }

    public SingleInputNoLineView setHint(String hint){
        // A null hint is shown as an empty hint.
        if(etValue!=null){
            etValue.setHint(StringUtils.null2Empty(hint));
        }
        return this;
    }

    public EditText getEditText(){
        return etValue;
    }

    @Override
    public void setEnable(boolean enable) {
        Log.d(TAG, "setEnable: ------>"+enable);
        etValue.setEnabled(enable);
        if(!enable){
            llItem.setBackgroundColor(ResourceUtils.getColor(R.color.sms_receive_bg_color2));
        }
        else {
            llItem.setBackgroundColor(ResourceUtils.getColor(R.color.white));
        }
    }

    @Override
    public String getValue() {
        String value =etValue!=null?etValue.getText().toString():"";
        return StringUtils.null2Empty(value);
    }

}
