package com.welrolor.context.component;

/**
 * Messages and loading indicator for floating windows and services, where no Activity is in front:
 * they are shown as overlay windows (WindowManager) above other apps, not as Activity toasts. The
 * drawing is done by {@link com.welrolor.lianlian.np.utils.ToastUtils}; the loading window is the
 * same one {@link ToastUtils} uses, so either class's dismiss closes it. Callable from any thread.
 */
public class WToast {

    private WToast() {
    }

    /** Shows msg in an overlay window for about 1.1 s (it replaces a loading window that is up). */
    public static void showMessage(String msg) {
        if (msg == null || msg.isEmpty()) {
            return;
        }
        ToastUtils.runOnMain(() -> com.welrolor.lianlian.np.utils.ToastUtils.showWindowMessage(msg));
    }

    /** Shows the overlay loading window with the default text. */
    public static void showLoading() {
        ToastUtils.showLoading();
    }

    /** Shows the overlay loading window with msg. */
    public static void showLoading(String msg) {
        ToastUtils.showLoading(msg);
    }

    /** Closes the overlay loading window or message if one is shown. */
    public static void dismiss() {
        ToastUtils.dismiss();
    }
}
