/*
 * A title-bar button container whose constructors inflate nothing. Code in the same package calls
 * setLeftLayout to add a back button that finishes the host Activity on tap, or setRightLayout to
 * add the finish-button layout.
 */
package com.welrolor.lianlian.np.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.welrolor.lianlian.np.R;

public class TitleButton extends LinearLayout {

    private static final String TAG = "TitleButton";

    public TitleButton(Context context) {
        super(context);
    }

    public TitleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setLeftLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.component_layout_back_btn, this);
        TextView tvBack = findViewById(R.id.tv_back);
        setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_click_btn, null));
        tvBack.setTextColor(getResources().getColor(R.color.white));
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        // The context is cast to Activity when the button is tapped. A context that is not an
        // Activity throws ClassCastException only at that point.
        setOnClickListener(v -> {
            ((Activity) context).finish();
        });
    }

    void setRightLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.component_layout_finish_btn, this);
    }
}
