package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;

import com.welrolor.context.component.FlowLinearLayout;

/**
 * A row of children that wraps onto the next line when full (labels, choice chips of the call
 * windows): the app's {@link FlowLinearLayout}.
 */
public class WrapLinearLayout extends FlowLinearLayout {

    public WrapLinearLayout(Context context) {
        super(context);
    }

    public WrapLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
