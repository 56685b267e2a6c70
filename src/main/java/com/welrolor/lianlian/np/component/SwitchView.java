package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;

import com.welrolor.phone.component.SwitchButton;

/**
 * The on/off switch of the older customer form (e.g. "collect this customer"): the app's
 * {@link SwitchButton} (isOpened / setOpened, tap toggles).
 */
public class SwitchView extends SwitchButton {

    public SwitchView(Context context) {
        super(context);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
