package com.valvoria.titlebarlib;

import android.content.Context;
import android.util.AttributeSet;

import com.welrolor.lianlian.np.component.titlebar.CommonTitleBar;

/**
 * The title bar of the file selector: the app's {@link CommonTitleBar} (left, centre and right
 * parts, set from the same attributes).
 */
public class ActionBarCommon extends CommonTitleBar {

    public ActionBarCommon(Context context) {
        super(context);
    }

    public ActionBarCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionBarCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
