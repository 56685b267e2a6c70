package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The back button of a title bar: the left {@link TitleButton}, which finishes the Activity it
 * belongs to.
 */
public class TitleLeftButton extends TitleButton {

    public TitleLeftButton(Context context) {
        super(context);
        setLeftLayout(context);
    }

    public TitleLeftButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLeftLayout(context);
    }
}
