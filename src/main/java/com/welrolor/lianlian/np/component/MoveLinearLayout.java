/*
 * Container that drags its window vertically by changing the y of a WindowManager.LayoutParams and
 * passing it to updateViewLayout. onInterceptTouchEvent records the start on ACTION_DOWN and takes
 * over the gesture only after the finger moves more than 10 pixels, so shorter touches still reach
 * child views. onTouchEvent then turns each move into a new window y.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.manager.MyWindowManager;

public class MoveLinearLayout extends LinearLayout {
    /**
     * Raw screen Y of the finger at ACTION_DOWN; every move is measured against it.
     */
    private int mTouchStartY;
    /**
     * Window y at ACTION_DOWN, the base that each move's offset is added to.
     */
    private int y = 0;
    /**
     * Built by MyWindowManager.initWindowParams in each constructor; only its y field is changed
     * here.
     */
    private final WindowManager.LayoutParams layoutParams;
    private final WindowManager manager;

    public MoveLinearLayout(Context context) {
        super(context);
        layoutParams = MyWindowManager.initWindowParams();
        manager = MyWindowManager.getWindowManager(MyApplication.getInstance());
    }

    public MoveLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutParams = MyWindowManager.initWindowParams();
        manager = MyWindowManager.getWindowManager(MyApplication.getInstance());
    }

    public MoveLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutParams = MyWindowManager.initWindowParams();
        manager = MyWindowManager.getWindowManager(MyApplication.getInstance());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The raw screen Y is used because screen coordinates do not shift as the window moves
        // under the finger.
        int rawY = (int) ev.getRawY();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = rawY;
                y = layoutParams.y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The 10-pixel threshold separates taps from drags. Below it, children keep the
                // event; above it, this view intercepts and receives the rest of the gesture in
                // onTouchEvent.
                if (Math.abs(rawY - mTouchStartY) > 10) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int rawY = (int) event.getRawY();
        int action = event.getAction();

        switch (action) {
            // Also records the start here because, when no child consumes the down, the gesture
            // comes straight to this method.
            case MotionEvent.ACTION_DOWN:
                mTouchStartY = rawY;
                y = layoutParams.y;
                break;
            case MotionEvent.ACTION_MOVE:
                int scrollY = rawY - mTouchStartY; // x 轴是左边距离，y 轴是上边距离，右边、下边会随着大小改变而改变
                updateViewPosition(scrollY);
                break;
            case MotionEvent.ACTION_UP:  // 取消与消费事件，暂不用到位置更新
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        // Returning true for every action keeps this view as the gesture target, so later moves
        // keep arriving.
        return true;
    }

    /**
     * Sets the absolute window y from the start value. For example, with start y 200 and the
     * finger moving from 500 to 560, y becomes 260. Failures from updateViewLayout are printed and
     * the drag continues.
     */
    private void updateViewPosition(int scrollY) {
        try {
            layoutParams.y = scrollY + y;
            if (manager != null)
                manager.updateViewLayout(this, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
