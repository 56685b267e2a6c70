/*
 * Bottom popup on the XPopup library that inflates login_bottom_popup, caps its height at 70% of
 * the screen and overrides back-press handling; it stores an OnLoginClickListener that callers
 * set.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;

import com.welrolor.lianlian.np.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoginBottomView extends BottomPopupView {

    public void setOnLoginClickListener(OnLoginClickListener listener) {
        this.listener = listener;
    }

    private OnLoginClickListener listener;


    public LoginBottomView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * On a 2000 px screen this returns 1400; the int cast truncates any fractional part of the
     * product.
     */
    @Override
    protected int getMaxHeight() {
        // 定义 最大高度为整个屏幕的70%
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.login_bottom_popup;
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected boolean onBackPressed() {
        return true;
    }

    public interface OnLoginClickListener {
        void onLoginClick(String name);
    }


}
