package com.welrolor.phone.component.base;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;

/**
 * Base of the windows shown after a call hangs up (customer, clue, unknown number, batch). They
 * hold input fields, so the window sits in the middle of the screen, may take focus (see
 * {@link #addOnFocusChangedListener()}) and closes on the back key.
 */
public abstract class BaseHungUpFloatingLayout extends BaseFloatingLayout {

    public BaseHungUpFloatingLayout(Context context) {
        super(context);
    }

    @Override
    protected WindowManager.LayoutParams createLayoutParams() {
        return HungUpWindows.params(super.createLayoutParams());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (HungUpWindows.isBackUp(event)) {
            dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Window settings shared by the hung-up windows of both sides.
     */
    static final class HungUpWindows {

        private HungUpWindows() {
        }

        static WindowManager.LayoutParams params(WindowManager.LayoutParams params) {
            params.gravity = Gravity.CENTER;
            params.y = 0;
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.3f;
            return params;
        }

        static boolean isBackUp(KeyEvent event) {
            return event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP;
        }
    }
}
