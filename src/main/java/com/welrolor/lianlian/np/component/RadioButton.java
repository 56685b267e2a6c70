/*
 * Builds a two-option segmented toggle. A layout holding a left and a right RoundTextView is
 * inflated, XML attributes supply the two labels, colours, text size, overall size and initial
 * choice, and initStyle applies them. The selection is shown only by swapping background and text
 * colours between the two halves; no selected index is kept in a field. A tap on either half
 * recolours it as selected and reports index 0 or 1, with that half's label, to the registered
 * OnRadioButtonValueChangedListener.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.view.roundview.RoundTextView;
import com.welrolor.lianlian.np.R;
import com.welrolor.phone.iface.OnRadioButtonValueChangedListener;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

public class RadioButton extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "RadioButton";

    private RoundTextView leftTv;
    private RoundTextView rightTv;

    private String leftValue;
    private String rightValue;

    /**
     * Initial selection from rb_defaultValue: 1 selects the left half, 2 the right, and 0 or any
     * other number leaves both halves without selection colours. This numbering differs from the
     * 0/1 indices reported on click.
     */
    private int defaultValue;

    private int selectBgColor;
    private int normalBgColor;
    private int selectTextColor;
    private int normalTextColor;
    private float textSize;

    /**
     * Total width and height of the control in pixels. Each half gets half the width and the full
     * height.
     */
    private float width;
    private float height;

    private OnRadioButtonValueChangedListener onClickListener;

    public void setOnRadioButtonClickListener(OnRadioButtonValueChangedListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only inflates the halves and wires their clicks. Attribute reading and initStyle are
     * skipped, so the colour fields stay 0 and no default selection is applied.
     */
    public RadioButton(Context context) {
        super(context);
        initView(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioButton);
        leftValue = typedArray.getString(R.styleable.RadioButton_leftValue);
        rightValue = typedArray.getString(R.styleable.RadioButton_rightValue);
        defaultValue = typedArray.getInt(R.styleable.RadioButton_rb_defaultValue, 0);
        selectBgColor = typedArray.getColor(R.styleable.RadioButton_rb_selectBgColor, ResourceUtils.getColor(R.color.themeColor));
        normalBgColor = typedArray.getColor(R.styleable.RadioButton_rb_normalBgColor, ResourceUtils.getColor(R.color.line_color1));
        selectTextColor = typedArray.getColor(R.styleable.RadioButton_rb_selectTextColor, ResourceUtils.getColor(R.color.white));
        normalTextColor = typedArray.getColor(R.styleable.RadioButton_rb_normalTextColor, ResourceUtils.getColor(R.color.textColor9));
        textSize = typedArray.getDimension(R.styleable.RadioButton_rb_textSize, SizeUtils.dp2px(13));
        // getDimension throws when android:layout_width holds a non-dimension value such as
        // match_parent or wrap_content, so the catch falls back to 124.5dp. An absent attribute
        // also yields 124.5dp through the default argument.
        try {
            width = typedArray.getDimension(R.styleable.RadioButton_android_layout_width, SizeUtils.dp2px(124.5f));
        } catch (Exception e) {
            width = SizeUtils.dp2px(124.5f);
        }

        try {
            height = typedArray.getDimension(R.styleable.RadioButton_android_layout_height, SizeUtils.dp2px(35));
        } catch (Exception e) {
            height = SizeUtils.dp2px(35);
        }

        // initStyle reads every field filled above, so it must come after the attribute reads.
        initStyle();
        typedArray.recycle();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_radio_btn, this);
        leftTv = findViewById(R.id.tv_left);
        rightTv = findViewById(R.id.tv_right);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
    }

    private void initStyle() {
        setRadioButtonSize();
        leftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        rightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setLeftValue(leftValue);
        setRightValue(rightValue);
        switch (defaultValue){
            default:
            case 0:
                break;
            case 1:
                setLeftSelected();
                break;
            case 2:
                setRightSelected();
                break;
        }
    }

    /**
     * 设置按钮大小
     */
    private void setRadioButtonSize() {
        // Splits the width evenly: a 124.5dp width gives each half 62.25dp, which the int casts
        // below truncate to whole pixels. Both halves get the full height unchanged.
        float textWidth = width / 2;
        // LayoutParams here resolves to LinearLayout.LayoutParams, so the cast relies on the
        // halves' parent handing out that type.
        LayoutParams layoutLeftParams = (LayoutParams) (leftTv.getLayoutParams());
        LayoutParams layoutRightParams = (LayoutParams) (rightTv.getLayoutParams());
        layoutLeftParams.width = (int) textWidth;
        layoutLeftParams.height = (int) height;
        layoutRightParams.width = (int) textWidth;
        layoutRightParams.height = (int) height;

        leftTv.setLayoutParams(layoutLeftParams);
        rightTv.setLayoutParams(layoutRightParams);
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
        leftTv.setText(leftValue);
    }

    /**
     * Recolours both halves together so that exactly one looks selected, and returns this so calls
     * can be chained.
     */
    public RadioButton setLeftSelected() {
        leftTv.setBackgroundColor(selectBgColor);
        leftTv.setTextColor(selectTextColor);
        rightTv.setBackgroundColor(normalBgColor);
        rightTv.setTextColor(normalTextColor);
        return this;
    }

    public RadioButton setRightSelected() {
        rightTv.setBackgroundColor(selectBgColor);
        rightTv.setTextColor(selectTextColor);
        leftTv.setBackgroundColor(normalBgColor);
        leftTv.setTextColor(normalTextColor);
        return this;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
        rightTv.setText(rightValue);
    }

    @Override
    public void onClick(View v) {
        // The selection colours and the callback both sit inside the null check, so with no
        // listener set a tap changes nothing. The branches compare view ids, so tv_left and
        // tv_right must have distinct ids.
        if (onClickListener != null) {
            if (v.getId() == leftTv.getId()) {
                setLeftSelected();
                onClickListener.onRadioButtonValueChanged(0, leftValue);
            } else if (v.getId() == rightTv.getId()) {
                setRightSelected();
                onClickListener.onRadioButtonValueChanged(1, rightValue);
            }
        }
    }


}
