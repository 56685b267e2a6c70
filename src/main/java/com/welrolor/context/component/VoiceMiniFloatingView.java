package com.welrolor.context.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The small round "audio playing" button that floats over other apps while a recording plays in
 * the background. show() puts it in an overlay window at the right edge, dismiss() removes it; it
 * can be dragged, and a tap goes to the click listener (setOnClickListener).
 * <p>
 * The overlay needs the "display over other apps" permission; without it show() does nothing.
 */
public class VoiceMiniFloatingView extends FrameLayout {

    private static final String TAG = "VoiceMiniFloatingView";

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params;
    private final int touchSlop;
    private boolean showing = false;

    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    private boolean dragging;

    public VoiceMiniFloatingView(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        Context app = getContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(app).getScaledTouchSlop();

        int size = dp(48);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#257EE2"));
        circle.setStroke(dp(2), Color.WHITE);
        setBackground(circle);
        setElevation(dp(4));

        ImageView icon = new ImageView(app);
        icon.setImageResource(android.R.drawable.ic_lock_silent_mode_off);
        icon.setColorFilter(Color.WHITE);
        int iconSize = dp(26);
        addView(icon, new LayoutParams(iconSize, iconSize, Gravity.CENTER));
        setClickable(true);

        params = new WindowManager.LayoutParams();
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.gravity = Gravity.TOP | Gravity.END;
        params.width = size;
        params.height = size;
        params.x = dp(12);
        params.y = app.getResources().getDisplayMetrics().heightPixels / 3;
    }

    /** Puts the button on screen; nothing happens when it is already shown. */
    public void show() {
        if (showing) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            Log.w(TAG, "show: no permission to draw over other apps");
            return;
        }
        try {
            windowManager.addView(this, params);
            showing = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "show: " + e);
        }
    }

    /** Takes the button off screen; safe to call when it is not shown. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        try {
            windowManager.removeView(this);
        } catch (RuntimeException e) {
            Log.e(TAG, "dismiss: " + e);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = params.x;
                downY = params.y;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging && showing) {
                    // gravity END: x counts from the right edge, so moving right lowers it
                    params.x = Math.max(0, downX - Math.round(dx));
                    params.y = Math.max(0, downY + Math.round(dy));
                    try {
                        windowManager.updateViewLayout(this, params);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "drag: " + e);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
