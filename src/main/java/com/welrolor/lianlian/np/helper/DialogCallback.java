package com.welrolor.lianlian.np.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * Hands over a ready-built dialog for an activity, plus a hook to style its window.
 */
public interface DialogCallback {
    /**
     * 绑定dialog，dialog的样式设置和初始化等操作都在dialog中完成
     *
     * @param activity activity
     * @return dialog
     */
    Dialog bindDialog(Activity activity);

    /**
     * 设置一些window的样式，如gravity,width,height,Animations等
     *
     * @param window window
     */
    void setWindowStyle(Window window);
}
