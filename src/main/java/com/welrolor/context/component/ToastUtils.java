package com.welrolor.context.component;

import android.os.Handler;
import android.os.Looper;

/**
 * Toast and loading indicator for screens. The drawing is done by
 * {@link com.welrolor.lianlian.np.utils.ToastUtils} (a centred custom Toast for messages, one shared
 * loading window that closes itself after 6 s); this class is its entry point for the app's
 * libraries and may be called from any thread: every call is run on the main thread, in call
 * order.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /** Shows msg as a short toast in the middle of the screen; null or "" shows nothing. */
    public static void showMessage(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        runOnMain(() -> com.welrolor.lianlian.np.utils.ToastUtils.showMessage(msg));
    }

    /** Shows the loading indicator with the default text, replacing one already shown. */
    public static void showLoading() {
        runOnMain(com.welrolor.lianlian.np.utils.ToastUtils::showLoading);
    }

    /** Shows the loading indicator with msg, replacing one already shown. */
    public static void showLoading(String msg) {
        runOnMain(() -> com.welrolor.lianlian.np.utils.ToastUtils.showLoading(msg));
    }

    /**
     * Same as {@link #showLoading()}. statusBarDarkFont is the caller screen's status-bar style; the
     * loading window is a small centred panel that leaves the status bar alone, so it does not
     * change what is shown.
     */
    public static void showLoading(boolean statusBarDarkFont) {
        showLoading();
    }

    /** Same as {@link #showLoading(String)}; see {@link #showLoading(boolean)} for the flag. */
    public static void showLoading(String msg, boolean statusBarDarkFont) {
        showLoading(msg);
    }

    /** Closes the loading indicator (or window message) if one is shown; safe to call any time. */
    public static void dismiss() {
        runOnMain(com.welrolor.lianlian.np.utils.ToastUtils::dismiss);
    }

    static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}
