/*
 * Inflates a single line view and gives it a drawable background. Only the two-argument
 * constructor, used for XML inflation, does this. The other constructors leave the layout empty
 * and mLine null.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.welrolor.lianlian.np.R;

public class MySpaceLine extends LinearLayout {
    private View mLine;

    public MySpaceLine(Context context) {
        super(context);
    }

    public MySpaceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The line is looked up in the inflated layout before initView, which needs it.
        mLine = LayoutInflater.from(context).inflate(R.layout.view_line, this).findViewById(R.id.v_line);

        initView();
    }

    public MySpaceLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MySpaceLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * This must only run after mLine has been assigned. It is called only from the two-argument
     * constructor.
     */
    private void initView() {
        mLine.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_et_line, null));
    }
}
