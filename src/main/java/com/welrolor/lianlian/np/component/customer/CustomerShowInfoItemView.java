package com.welrolor.lianlian.np.component.customer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.utils.SizeUtils;

/**
 * One row of a customer's information: the field's name on the left, its value on the right.
 */
public class CustomerShowInfoItemView extends LinearLayout {

    private final TextView tvKey;
    private final TextView tvValue;

    public CustomerShowInfoItemView(Context context) {
        this(context, null);
    }

    public CustomerShowInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int vertical = SizeUtils.dp2px(6);
        setPadding(0, vertical, 0, vertical);

        tvKey = new TextView(context);
        tvKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvKey.setTextColor(Color.parseColor("#707784"));
        addView(tvKey, new LayoutParams(SizeUtils.dp2px(90), LayoutParams.WRAP_CONTENT));

        tvValue = new TextView(context);
        tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvValue.setTextColor(Color.parseColor("#333333"));
        addView(tvValue, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The field's name. */
    public void setKey(String key) {
        tvKey.setText(key);
    }

    /** The field's value; null shows nothing. */
    public void setValue(String value) {
        tvValue.setText(value == null ? "" : value);
    }
}
