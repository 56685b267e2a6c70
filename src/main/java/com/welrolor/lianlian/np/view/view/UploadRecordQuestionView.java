/*
 * A bottom popup that shows the custom_bottom_popup layout, limited to 70 percent of the screen
 * height, and that claims back presses by returning true.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;

import com.welrolor.lianlian.np.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class UploadRecordQuestionView extends BottomPopupView {
    public UploadRecordQuestionView(Context context) {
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

    @Override
    protected void onDismiss() {

    }

    @Override
    protected int getMaxHeight() {
        // The height cap is 0.7 of the screen, so a 2000px screen allows 1400px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup;
    }

    @Override
    protected boolean onBackPressed() {
        return true;
    }
}
