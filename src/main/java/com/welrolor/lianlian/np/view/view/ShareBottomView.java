/*
 * A bottom popup with five share buttons, each reporting a fixed type string to the registered
 * listener. Its height is capped at 70 percent of the screen and a back press does not close it.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;

import com.welrolor.lianlian.np.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class ShareBottomView extends BottomPopupView {

    private OnShareClickListener listener;

    public void setOnShareClickListener(OnShareClickListener listener){
        this.listener = listener;
    }

    public ShareBottomView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Handlers are attached on each show and call the listener without a null check, so
        // setOnShareClickListener has to be called before the popup is shown.
        findViewById(R.id.ll_share_wx).setOnClickListener(v -> listener.onShareClick("WX"));
        findViewById(R.id.ll_share_ww).setOnClickListener(v -> listener.onShareClick("WW"));
        findViewById(R.id.ll_share_qq).setOnClickListener(v -> listener.onShareClick("QQ"));
        findViewById(R.id.ll_share_sms).setOnClickListener(v -> listener.onShareClick("SMS"));
        findViewById(R.id.ll_share_link).setOnClickListener(v -> listener.onShareClick("LINK"));
    }

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // Cap is 70 percent of screen height, truncated to int; for example a 2000 px screen gives
        // 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.share_bottom_popup;
    }

    @Override
    protected boolean onBackPressed() {
        // 如果你不想在按返回的时候自动关闭弹窗，这里返回true
        return true;
    }

    /**
     * shareType is one of WX, WW, QQ, SMS or LINK.
     */
    public interface OnShareClickListener {

        void onShareClick(String shareType);
    }
}
