/*
 * Shows short messages either as a centred system Toast with a custom layout or as an overlay view
 * added directly through the window manager. The overlay methods, a loading spinner and a plain
 * message, share one static window manager and view. Each first dismisses any current overlay,
 * inflates a fresh view, adds it and schedules its own removal on the static handler. dismiss is
 * the single place that removes the overlay and resets that shared pair.
 */
package com.welrolor.lianlian.np.utils;

import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.welrolor.lianlian.np.MyApplication;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.manager.MyWindowManager;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class ToastUtils {
    private final static String TAG = "ToastUtils";
    /**
     * Created with no looper argument, so it binds to the looper of the thread that first loads
     * this class.
     */
    private static final Handler handler = new Handler();
    private static WindowManager windowManager;
    private static View windowView;

    public static void showLoading() {
        showLoading("正在加载");
    }

    public static void showLoading(String msg) {
        dismiss();
        windowManager = MyWindowManager.getWindowManager(MyApplication.getInstance());
        windowView = View.inflate(MyApplication.getInstance(), R.layout.layout_custom_loading, null);
        try {
            //设置windowManager
            WindowManager.LayoutParams params = MyWindowManager.getWindowToastParams();
            TextView textView = windowView.findViewById(R.id.tv_msg);
            QMUILoadingView loadingView = windowView.findViewById(R.id.loading);
            //设置大小
            loadingView.setSize(80);
            //当前显示文字
            textView.setText(msg);
            //添加view到窗体上
            windowManager.addView(windowView, params);
            // Removes the spinner after 6 seconds even if nobody calls dismiss.
            handler.postDelayed(() -> dismiss(), 6000);
        } catch (Exception e) {
            // If adding fails, windowView stays set with no parent, so the next dismiss just
            // clears the fields without calling removeView.
            e.printStackTrace();
        }
    }

    public static void showMessage(String msg) {
        // Built on the application context, so no activity is needed to show it.
        Toast systemToast = new Toast(MyApplication.getInstance());
        View toastView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_custom_toast, null, false);
        TextView contentView = toastView.findViewById(R.id.tv_msg);
        contentView.setText(msg);
        systemToast.setView(toastView);
        systemToast.setDuration(Toast.LENGTH_SHORT);
        //设置Toast显示位置
        systemToast.setGravity(Gravity.CENTER, 0, 0);
        systemToast.show();
    }

    /**
     * 以悬浮窗方式显示消息，1.1秒后自动消失
     *
     * @param msg
     */

    public static void showWindowMessage(String msg) {
        dismiss();
        windowManager = MyWindowManager.getWindowManager(MyApplication.getInstance());
        windowView = View.inflate(MyApplication.getInstance(), R.layout.layout_custom_toast, null);
        try {
            //设置windowManager
            WindowManager.LayoutParams params = MyWindowManager.getWindowToastParams();
            TextView textView = windowView.findViewById(R.id.tv_msg);
            //当前显示文字
            textView.setText(msg);
            //添加view到窗体上
            windowManager.addView(windowView, params);
            handler.postDelayed(() -> dismiss(), 1100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismiss() {
        try {
            // Nothing to remove when no overlay was shown; the parent check skips removeView for a
            // view that was never attached.
            if (windowView != null) {
                if (windowView.getParent() != null) {
                    windowManager.removeView(windowView);
                }
                windowManager = null;
                windowView = null;
            }
        } catch (Exception e) {
            // Clears the pair even when removeView throws, so the next show starts from scratch.
            windowManager = null;
            windowView = null;
            e.printStackTrace();
        }
    }
}
