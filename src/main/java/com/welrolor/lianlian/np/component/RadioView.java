/*
 * Wraps a RadioButton beneath a title in an ItemLinearLayout form row and keeps the chosen option
 * as a string. Labels from XML or the setters are stored here and also copied into the inner
 * RadioButton, so clicks report the same labels. RadioView registers itself as the inner listener,
 * stores each reported label in value, then forwards the index and label to its own listener.
 * setValue works in the other direction, colouring whichever half has a matching label.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.OnRadioButtonValueChangedListener;
import com.welrolor.utils.StringUtils;

public class RadioView extends ItemLinearLayout implements OnRadioButtonValueChangedListener {

    private static final String TAG = "RadioView";

    private OnRadioButtonValueChangedListener listener;

    private RadioButton radioButton;

    private String leftValue;
    private String rightValue;
    private String value;

    public void setOnRadioButtonValueChangedListener(OnRadioButtonValueChangedListener listener) {
        this.listener = listener;
    }

    public RadioView(Context context) {
        super(context);
        initView(context);
    }

    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioView);
        if (typedArray.hasValue(R.styleable.RadioView_titleText)) {
            setTitle(typedArray.getString(R.styleable.RadioView_titleText));
        }
        if (typedArray.hasValue(R.styleable.RadioView_leftValue)) {
            setLeftValue(typedArray.getString(R.styleable.RadioView_leftValue));
        }
        if (typedArray.hasValue(R.styleable.RadioView_rightValue)) {
            setRightValue(typedArray.getString(R.styleable.RadioView_rightValue));
        }

        typedArray.recycle();

    }

    private void initView(Context context) {
        // view and tvTitle are inherited fields. The layout must contain tv_title and a
        // RadioButton with the id radio_button.
        view = LayoutInflater.from(context).inflate(R.layout.layout_radio_view, this);
        tvTitle = view.findViewById(R.id.tv_title);
        radioButton = view.findViewById(R.id.radio_button);
        radioButton.setOnRadioButtonClickListener(this);
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
        if (radioButton != null) {
            radioButton.setLeftValue(leftValue);
        }
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
        if (radioButton != null) {
            radioButton.setRightValue(rightValue);
        }
    }

    /**
     * Compares against the left label first, so when both labels are equal the left half wins. A
     * value that matches neither label is still stored but leaves the current colours unchanged.
     */
    public void setValue(String value) {
        this.value = value;
        if (radioButton != null) {
            if (StringUtils.equals(leftValue, value)) {
                radioButton.setLeftSelected();
            } else if (StringUtils.equals(rightValue, value)) {
                radioButton.setRightSelected();
            }

        }
    }

    @Override
    public String getValue() {
        return StringUtils.null2Empty(this.value);
    }

    @Override
    public void onRadioButtonValueChanged(int selectedIndex, String value) {
        this.value = value;
        if (listener != null) {
            listener.onRadioButtonValueChanged(selectedIndex, value);
        }
    }
}
