/*
 * Builds a labelled one-line input row from floating_window_single_input_layout2 and reads it back
 * through getValue. Its attributes come from the SingleInputView styleable and are applied by the
 * XML constructor in order: hint when given, then title, input type, enabled state, must-fill-in
 * flag and ui_style. Turning the row off disables the EditText and swaps the row background to
 * another colour; turning it on sets white.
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

public class SingleInputView2 extends ItemLinearLayout {

    private static final String TAG = "SingleInputView";
    private EditText etValue;
    private LinearLayout llItem;
    public SingleInputView2(Context context) {
        super(context);
        initView(context);
    }

    public SingleInputView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called first so that etValue and llItem exist before setHint, setInputType and setEnable
        // touch them.
        initView(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleInputView);
        if (typedArray.hasValue(R.styleable.SingleInputView_hint)) {
            final String hint = typedArray.getString(R.styleable.SingleInputView_hint);
            setHint( hint);
        }

        final String title = typedArray.getString(R.styleable.SingleInputView_title);
        setTitle(title);

        // Without the attribute, the type is 1, the Android InputType.TYPE_CLASS_TEXT value.
        final int type = typedArray.getInt(R.styleable.SingleInputView_siv_input_type, 1);
        etValue.setInputType(type);

        final boolean enable = typedArray.getBoolean(R.styleable.SingleInputView_enable, true);
        setEnable(enable);

        final boolean mustFillIn = typedArray.getBoolean(R.styleable.SingleInputView_must_fill_in, false);
        setMustFillIn(mustFillIn);

        // The style is rendered even when ui_style is absent, using 0.
        final int styleType = typedArray.getInt(R.styleable.SingleInputView_ui_style, 0);
        renderUIByStyle(styleType);

        typedArray.recycle();
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_single_input_layout2, this);
        tvTitle = view.findViewById(R.id.tv_title);
        etValue = view.findViewById(R.id.et_value);
        llItem = view.findViewById(R.id.ll_item);
        tvMustFillIn = view.findViewById(R.id.tv_must_fill_in);
        vLine = view.findViewById(R.id.v_line);
        addOnFocusChangedListener();
    }

    @Override
    public SingleInputView2 setTitle(String strTitle) {
        if (tvTitle != null) {
            tvTitle.setText(strTitle);
        }
        return this;
    }

    /**
     * A null value is written as an empty string, which clears the field.
     */
    public SingleInputView2 setValue(String value) {
        if (etValue != null) {
            etValue.setText(StringUtils.null2Empty(value));
        }
        return this;
    }

    /**
     * null2Empty turns a null hint into an empty one.
     */
    public SingleInputView2 setHint(String hint){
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
