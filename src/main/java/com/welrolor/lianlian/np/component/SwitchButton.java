/*
 * A two-segment toggle made of a left and a right text segment with a line view between them.
 * Text, background, text color, text size and line width can come from XML attributes, which the
 * constructor applies, or from chainable setters. A tap reports 1 for the left segment and 2 for
 * the right, but the widget keeps no selected state of its own. To show a selection, the caller
 * must call setLeftSelected, setRightSelected or clearSelected, and each of these recolors both
 * segments by tinting their current backgrounds.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.utils.DrawableUtils;

/**
 * Inside this class, the name OnClickListener means the nested interface below, not
 * View.OnClickListener.
 */
public class SwitchButton extends LinearLayout {
    /**
     * Stays null until setonClickListener is called; until then taps are ignored.
     */
    private OnClickListener onClickListener;
    private TextView leftTv;
    private TextView rightTv;
    private View vLine;

    public SwitchButton(Context context) {
        // With null attrs, obtainStyledAttributes finds no values, so every hasValue check fails
        // and only the layout defaults apply.
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_gender_btn, this);
        leftTv = findViewById(R.id.tv_left);
        rightTv = findViewById(R.id.tv_right);
        vLine = findViewById(R.id.v_line);
        // The left segment starts in the unselected colors, but the right one is not recolored
        // here. Any swb_leftBg or swb_leftTextColor read below replaces these values, because the
        // attributes are applied afterwards.
        Drawable drawable = leftTv.getBackground();
        DrawableUtils.tint(drawable,
                getResources().getColor(R.color.normal_item_color));
        leftTv.setBackground(drawable);
        leftTv.setTextColor(getResources().getColor(R.color.textColor9));
        // Position 1 means the left segment.
        leftTv.setOnClickListener((view) -> {
            if (onClickListener != null) {
                onClickListener.onBtnClick(1);
            }
        });
        // Position 2 means the right segment.
        rightTv.setOnClickListener((view) -> {
            if (onClickListener != null) {
                onClickListener.onBtnClick(2);
            }
        });
        // Indices into R.styleable.SwitchButton
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_leftText)) {
            setLeftText(typedArray.getString(R.styleable.SwitchButton_swb_leftText));
        }
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_leftBg)) {
            setLeftBg(typedArray.getDrawable(R.styleable.SwitchButton_swb_leftBg));
        }
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_leftTextColor)) {
            setLeftTextColor(typedArray.getColor(R.styleable.SwitchButton_swb_leftTextColor, 0));
        }
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_leftTextSize)) {
            // The unit is raw pixels because getDimensionPixelSize has already converted the value.
            // For example, 16sp at a font scale factor of 2 arrives as 32. The default of 16 is
            // never used because hasValue was checked first.
            setLeftTextSize(TypedValue.COMPLEX_UNIT_PX,
                    typedArray.getDimensionPixelSize(R.styleable.SwitchButton_swb_leftTextSize, 16));
        }
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_rightText)) {
            setRightText(typedArray.getString(R.styleable.SwitchButton_swb_rightText));
        }
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_rightBg)) {
            setRightBg(typedArray.getDrawable(R.styleable.SwitchButton_swb_rightBg));
        }
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_rightTextColor)) {
            setRightTextColor(typedArray.getColor(R.styleable.SwitchButton_swb_rightTextColor, 0));
        }
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_rightTextSize)) {
            setRightTextSize(TypedValue.COMPLEX_UNIT_PX,
                    typedArray.getDimensionPixelSize(R.styleable.SwitchButton_swb_rightTextSize, 16));
        }
        // The width is converted to pixels, so 1dp on a density-3 screen arrives as 3.
        if (typedArray.hasValue(R.styleable.SwitchButton_swb_lineWidth)) {
            setLineWidth(
                    typedArray.getDimensionPixelSize(R.styleable.SwitchButton_swb_lineWidth, 2));
        }
        // The TypedArray must be recycled only after the last read, and it must not be used
        // afterwards.
        typedArray.recycle();
    }

    /**
     * The width is in raw pixels. It changes only the line's width, not its height. It returns
     * void, so it cannot be chained like the other setters.
     */
    public void setLineWidth(int lineWidth){
        ViewGroup.LayoutParams layoutParams = vLine.getLayoutParams();
        layoutParams.width = lineWidth;
        vLine.setLayoutParams(layoutParams);
    }

    /**
     * The unit is a TypedValue constant such as COMPLEX_UNIT_SP or COMPLEX_UNIT_PX.
     */
    public SwitchButton setLeftTextSize(int unit, float size) {
        leftTv.setTextSize(unit, size);
        return this;
    }

    public SwitchButton setLeftTextColor(int leftTextColor) {
        leftTv.setTextColor(leftTextColor);
        return this;
    }

    public SwitchButton setLeftBg(Drawable drawable) {
        leftTv.setBackground(drawable);
        return this;
    }

    public SwitchButton setLeftText(String leftText) {
        leftTv.setText(leftText);
        return this;
    }

    /**
     * The right segment gets the theme color with white text, and the left returns to the
     * unselected colors. It tints whatever background each segment holds now, so a drawable set
     * with setLeftBg or setRightBg gets recolored too.
     */
    public SwitchButton setRightSelected() {
        Drawable drawable1 = rightTv.getBackground();
        DrawableUtils.tint(drawable1, getResources().getColor(R.color.themeColor));
        rightTv.setBackground(drawable1);
        rightTv.setTextColor(Color.WHITE);
        Drawable drawable2 = leftTv.getBackground();
        DrawableUtils.tint(drawable2,
                getResources().getColor(R.color.normal_item_color));
        leftTv.setBackground(drawable2);
        leftTv.setTextColor(getResources().getColor(R.color.textColor9));
        return this;
    }

    /**
     * This mirrors setRightSelected with the two sides swapped.
     */
    public SwitchButton setLeftSelected() {
        Drawable drawable1 = leftTv.getBackground();
        DrawableUtils.tint(drawable1, getResources().getColor(R.color.themeColor));
        leftTv.setBackground(drawable1);
        leftTv.setTextColor(Color.WHITE);
        Drawable drawable2 = rightTv.getBackground();
        DrawableUtils.tint(drawable2,
                getResources().getColor(R.color.normal_item_color));
        rightTv.setBackground(drawable2);
        rightTv.setTextColor(getResources().getColor(R.color.textColor9));
        return this;
    }

    /**
     * Both segments get the unselected tint and text color, so neither side looks chosen.
     */
    public SwitchButton clearSelected() {
        Drawable drawable1 = rightTv.getBackground();
        DrawableUtils.tint(drawable1, getResources().getColor(R.color.normal_item_color));
        rightTv.setBackground(drawable1);
        rightTv.setTextColor(getResources().getColor(R.color.textColor9));
        Drawable drawable2 = leftTv.getBackground();
        DrawableUtils.tint(drawable2,
                getResources().getColor(R.color.normal_item_color));
        leftTv.setBackground(drawable2);
        leftTv.setTextColor(getResources().getColor(R.color.textColor9));
        return this;
    }

    public SwitchButton setRightTextSize(int unit, float size) {
        rightTv.setTextSize(unit, size);
        return this;
    }

    public SwitchButton setRightTextColor(int rightTextColor) {
        rightTv.setTextColor(rightTextColor);
        return this;
    }

    public SwitchButton setRightBg(Drawable right) {
        rightTv.setBackground(right);
        return this;
    }

    public SwitchButton setRightText(String rightText) {
        rightTv.setText(rightText);
        return this;
    }

    /**
     * The lowercase o keeps this separate from View.setOnClickListener, which takes a different
     * listener type.
     */
    public void setonClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The position is 1 for left and 2 for right; no other value is sent.
     */
    public interface OnClickListener {
        void onBtnClick(int position);
    }
}
