package com.welrolor.lianlian.np.manager;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welrolor.utils.SizeUtils;

/**
 * Window parameters of the app's floating windows (call windows, window toasts, draggable bars).
 * They are overlay windows, so the "display over other apps" permission is needed to add them.
 */
public final class MyWindowManager {

    private MyWindowManager() {
    }

    public static WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    }

    private static int overlayType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * A full-width call window at the top of the screen, moved down by topDp dp. It takes focus
     * (its fields can be typed in and Back reaches it) while touches outside it pass to what is
     * below.
     */
    public static WindowManager.LayoutParams getWindowParams(int topDp) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = overlayType();
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = topDp > 0 ? SizeUtils.dp2px(topDp) : 0;
        return params;
    }

    /**
     * A window that can be dragged up and down (its y is changed by the view): full width, at the
     * top, not taking focus.
     */
    public static WindowManager.LayoutParams initWindowParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = overlayType();
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = 0;
        return params;
    }

    /**
     * A toast-like window in the middle of the screen that takes neither focus nor touches.
     */
    public static WindowManager.LayoutParams getWindowToastParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = overlayType();
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }
}
