package com.lanleren.copenaccount.xpopup;

import android.content.Context;

import com.lanleren.copenaccount.xpopup.animator.PopupAnimator;
import com.lanleren.copenaccount.xpopup.core.BasePopupView;

/**
 * Builder of popups for one activity: {@code XPopup.get(activity).asCustom(popup).option(..).show()}.
 * {@code XPopup.get(activity).dismiss()} closes the popup shown last in that activity.
 */
public class XPopup {

    private final Context context;
    private BasePopupView popupView;

    private XPopup(Context context) {
        this.context = context;
    }

    public static XPopup get(Context context) {
        return new XPopup(context);
    }

    /** The popup to show; the options that follow apply to it. */
    public XPopup asCustom(BasePopupView popupView) {
        this.popupView = popupView;
        return this;
    }

    public XPopup hasShadowBg(boolean hasShadowBg) {
        if (popupView != null) {
            popupView.popupInfo.hasShadowBg = hasShadowBg;
        }
        return this;
    }

    public XPopup autoDismiss(boolean autoDismiss) {
        if (popupView != null) {
            popupView.popupInfo.autoDismiss = autoDismiss;
        }
        return this;
    }

    public XPopup dismissOnBackPressed(boolean dismiss) {
        if (popupView != null) {
            popupView.popupInfo.dismissOnBackPressed = dismiss;
        }
        return this;
    }

    public XPopup dismissOnTouchOutside(boolean dismiss) {
        if (popupView != null) {
            popupView.popupInfo.dismissOnTouchOutside = dismiss;
        }
        return this;
    }

    public XPopup customAnimator(PopupAnimator animator) {
        if (popupView != null) {
            popupView.popupInfo.animator = animator;
        }
        return this;
    }

    public void show() {
        show(null);
    }

    /** Shows the popup under tag, so getShowTagPop(tag) finds it while it is shown. */
    public void show(String tag) {
        if (popupView != null) {
            popupView.popupInfo.tag = tag;
            popupView.show();
        }
    }

    /** Closes the popup shown last in this builder's activity. */
    public void dismiss() {
        BasePopupView top = BasePopupView.topShowing(context);
        if (top != null) {
            top.dismiss();
        }
    }

    /** The shown popup with this tag, or null. */
    public static BasePopupView getShowTagPop(String tag) {
        return BasePopupView.findShowing(tag);
    }
}
