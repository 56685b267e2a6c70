package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The root of a floating window whose key events (Back, for instance) go to a listener first, as
 * a window has no Activity to receive them: the app's
 * {@link com.welrolor.phone.component.KeyEventLinearLayout} (with its DispatchKeyEventListener).
 */
public class KeyEventLinearLayout extends com.welrolor.phone.component.KeyEventLinearLayout {

    public KeyEventLinearLayout(Context context) {
        super(context);
    }

    public KeyEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
