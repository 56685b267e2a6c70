package com.welrolor.phone.component.base;

import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;

/**
 * Hang-up window of the B side: centred, may take focus, closes on the back key (see
 * {@link BaseHungUpFloatingLayout}).
 */
public abstract class BBaseHungUpFloatingLayout extends BBaseFloatingLayout {

    public BBaseHungUpFloatingLayout(Context context) {
        super(context);
    }

    @Override
    protected WindowManager.LayoutParams createLayoutParams() {
        return BaseHungUpFloatingLayout.HungUpWindows.params(super.createLayoutParams());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (BaseHungUpFloatingLayout.HungUpWindows.isBackUp(event)) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
