package com.welrolor.lianlian.np.helper;

import android.view.View;
import android.view.Window;

/**
 * Describes a dialog through layout and theme resource ids, with hooks for window styling, view
 * setup, outside-touch cancel and dismiss.
 */
public interface DialogLayoutCallback {
    /**
     * 绑定layout
     *
     * @return 布局layoutId
     */
    int bindLayout();

    /**
     * 绑定 style
     *
     * @return 示例: R.style.Dialog
     */
    int bindTheme();

    /**
     * 设置一些window的样式，如gravity,width,height,Animations等
     *
     * @param window window
     */
    void setWindowStyle(Window window);

    /**
     * 初始化view
     *
     * @param dialog dialog
     * @param view   view
     */
    void initView(MyDialogFragment dialog, View view);

    /**
     * 点击dialog以外区域取消dialog
     *
     * @param dialog dialog
     */
    void onCancel(MyDialogFragment dialog);

    /**
     * dismiss回调
     *
     * @param dialog dialog
     */
    void onDismiss(MyDialogFragment dialog);
}
