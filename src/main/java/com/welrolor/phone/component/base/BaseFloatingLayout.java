package com.welrolor.phone.component.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.welrolor.phone.adapter.base.BaseFloatingViewAdapter;

/**
 * Base of the call floating windows ("弹屏"). The view puts itself in an overlay window
 * (TYPE_APPLICATION_OVERLAY, needs the "display over other apps" permission) with {@link #show()}
 * and takes itself off with {@link #dismiss()}. Its content is inflated by the subclass in
 * {@link #initView(Context)}, called from the constructor, into {@link #view}. The data is bound by
 * a {@link BaseFloatingViewAdapter}: {@link #setAdapter} hands this layout to the adapter, which
 * then fills it whenever its data changes.
 * <p>
 * The window does not take focus and lets touches outside it through, so the phone stays usable
 * during the call; it can be dragged up and down.
 */
public abstract class BaseFloatingLayout extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "BaseFloatingLayout";

    /** root of the inflated content */
    protected View view;

    protected final WindowManager windowManager;
    protected final WindowManager.LayoutParams layoutParams;

    private BaseFloatingViewAdapter<?> adapter;
    private boolean showing;

    private float downRawY;
    private int downY;

    public BaseFloatingLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = createLayoutParams();
        initView(context);
    }

    /**
     * Inflates the window content into this layout and wires its clicks.
     */
    public abstract void initView(Context context);

    /**
     * Window parameters of this kind of window. Call windows: full width at the top, not focusable.
     */
    protected WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = getResources().getDisplayMetrics().heightPixels / 8;
        return params;
    }

    /**
     * Binds the adapter to this layout; the adapter draws its current data at once (if it has any)
     * and again on every data update.
     */
    public void setAdapter(BaseFloatingViewAdapter<?> adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.updateView(this);
        }
    }

    public BaseFloatingViewAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Puts the window on screen; nothing happens when it is already shown or the overlay
     * permission is missing.
     */
    public void show() {
        if (showing) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            Log.w(TAG, "show: no permission to draw over other apps");
            return;
        }
        try {
            windowManager.addView(this, layoutParams);
            showing = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "show: " + e);
        }
    }

    /**
     * Takes the window off screen; safe to call when it is not shown.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        try {
            windowManager.removeViewImmediate(this);
        } catch (RuntimeException e) {
            Log.e(TAG, "dismiss: " + e);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Routes the clicks of the given child views to {@link #onClick(View)}. Ids not in the
     * content are skipped.
     */
    public void addOnClickListener(int... ids) {
        if (ids == null || view == null) {
            return;
        }
        for (int id : ids) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(this);
            }
        }
    }

    /**
     * Lets the window take focus while the user works in it (text fields, back key) and gives the
     * focus back to the app underneath as soon as the user touches outside it.
     */
    public void addOnFocusChangedListener() {
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        setFocusable(true);
        setFocusableInTouchMode(true);
        setWindowFocusable(true);
    }

    /**
     * Subclasses override to act on the clicks registered with {@link #addOnClickListener}.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((layoutParams.flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) {
            if (ev.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
                setWindowFocusable(false);
                return true;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                setWindowFocusable(true);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Drags the window vertically when the touch is not taken by a child view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawY = event.getRawY();
                downY = layoutParams.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (showing) {
                    layoutParams.y = Math.max(0, downY + Math.round(event.getRawY() - downRawY));
                    updateLayout();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setWindowFocusable(boolean focusable) {
        int flags = layoutParams.flags;
        if (focusable) {
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        } else {
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        }
        if (flags != layoutParams.flags) {
            updateLayout();
        }
    }

    private void updateLayout() {
        if (!showing) {
            return;
        }
        try {
            windowManager.updateViewLayout(this, layoutParams);
        } catch (RuntimeException e) {
            Log.e(TAG, "updateLayout: " + e);
        }
    }
}
