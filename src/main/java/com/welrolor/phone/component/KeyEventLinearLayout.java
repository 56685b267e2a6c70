package com.welrolor.phone.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout whose key events can be handled by a listener first. Used by the custom-field rows
 * of the floating windows: a window added through WindowManager gets no IME key handling of its
 * own, so the rows deal with keys such as delete themselves.
 */
public class KeyEventLinearLayout extends LinearLayout {

    private DispatchKeyEventListener dispatchKeyEventListener;

    public KeyEventLinearLayout(Context context) {
        super(context);
    }

    public KeyEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDispatchKeyEventListener(DispatchKeyEventListener listener) {
        this.dispatchKeyEventListener = listener;
    }

    /**
     * A set listener that is not this view itself gets the event first; when it consumes it the
     * default dispatch is skipped.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (dispatchKeyEventListener != null && dispatchKeyEventListener != this
                && dispatchKeyEventListener.dispatchKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface DispatchKeyEventListener {
        boolean dispatchKeyEvent(KeyEvent event);
    }
}
