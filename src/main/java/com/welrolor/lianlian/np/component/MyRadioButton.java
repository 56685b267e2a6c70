/*
 * A radio-style button built from an inflated layout whose inner LinearLayout and TextView show
 * the label and the checked state. The checked flag lives in isChecked, and setChecked and toggle
 * update it together with the background and text color. Clicks on the inner layout go to a
 * MyRadioButton.OnClickListener, which takes no arguments. The view never changes its own state on
 * click, so the listener must call toggle or setChecked.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.welrolor.lianlian.np.R;

public class MyRadioButton extends LinearLayout {
    private static final String TAG = "MyRadioButton";

    private boolean isChecked;

    private LinearLayout linearLayout;
    private TextView textView;

    private MyRadioButton.OnClickListener onClickListener;

    public MyRadioButton(Context context) {
        super(context);

        initView(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);

        // Only this constructor reads the defCheck and radioText attributes. Without defCheck,
        // isChecked stays false and the layout's own styling is kept.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);

        if(ta.hasValue(R.styleable.MyRadioButton_defCheck)) {
            setChecked(ta.getBoolean(R.styleable.MyRadioButton_defCheck, false));
        }

        if(ta.hasValue(R.styleable.MyRadioButton_radioText)) {
            setText(ta.getString(R.styleable.MyRadioButton_radioText));
        }

        ta.recycle();
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_my_radio_button, this);
        linearLayout = rootView.findViewById(R.id.ll);
        textView = rootView.findViewById(R.id.tv);

        // The click handler sits on the inner layout and reads the field at click time, so a
        // listener set after construction still works.
        linearLayout.setOnClickListener(v -> {
            if(onClickListener != null) {
                onClickListener.onClick();
            }
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Reads the old flag, applies the opposite styling and stores the flipped value, giving the
     * same result as setChecked(!isChecked).
     */
    public void toggle() {
        Log.d(TAG, "toggle: " + isChecked);
        if(isChecked) {
            linearLayout.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.bg_mrb_normal, null));
            textView.setTextColor(ColorUtils.getColor(R.color.textColor2));

            isChecked = false;
        } else {
            linearLayout.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.bg_mrb_checked, null));
            textView.setTextColor(ColorUtils.getColor(R.color.themeColor));
            isChecked = true;
        }
    }

    /**
     * Reapplies the drawable and color even when the value is unchanged.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
        if(isChecked) {
            linearLayout.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.bg_mrb_checked, null));
            textView.setTextColor(ColorUtils.getColor(R.color.themeColor));
        } else {
            linearLayout.setBackground(ResourcesCompat.getDrawable(getResources(),
                    R.drawable.bg_mrb_normal, null));
            textView.setTextColor(ColorUtils.getColor(R.color.textColor2));
        }
    }

    /**
     * This overload takes the class's own listener type. It is stored and called from the inner
     * layout's click handler.
     */
    public void setOnClickListener(MyRadioButton.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
