/*
 * A TextView preset as a centred bold heading. Both constructors apply the textColor2 colour and a
 * 15dp size after the superclass has read XML, so these replace any colour, size, typeface or
 * gravity given in XML.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolor.lianlian.np.R;

public class SelectTitleText extends AppCompatTextView {

    public SelectTitleText(Context context) {
        super(context);
        initView();
    }

    public SelectTitleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setTextColor(getResources().getColor(R.color.textColor2));
        // COMPLEX_UNIT_DIP scales the size with screen density but not with the user's font-scale
        // setting.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
    }
}
