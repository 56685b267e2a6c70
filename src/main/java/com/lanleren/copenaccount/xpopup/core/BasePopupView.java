package com.lanleren.copenaccount.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lanleren.copenaccount.xpopup.animator.PopupAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup shown in the middle of its activity's screen: the content of getImplLayoutId() in a
 * dialog window, with the options of its PopupInfo. The popups being shown are kept in a list,
 * so they can be found by tag or by activity.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final List<BasePopupView> SHOWING = new ArrayList<>();

    public PopupInfo popupInfo = new PopupInfo();

    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content. */
    protected abstract int getImplLayoutId();

    /** Called once, after the content was inflated into this view. */
    protected void onCreate() {
    }

    /** The width of the popup window; the content's own width by default. */
    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Shows the popup in its activity; does nothing when the activity is gone or it is shown. */
    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCancelable(popupInfo.dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside);
        dialog.setOnDismissListener(d -> {
            synchronized (SHOWING) {
                if (dialog == d) {
                    SHOWING.remove(this);
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(0);
            if (popupInfo.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        synchronized (SHOWING) {
            SHOWING.add(this);
        }
        dialog.show();
        if (window != null) {
            window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        PopupAnimator animator = popupInfo.animator != null ? popupInfo.animator : PopupAnimator.fade();
        animator.animateShow(this);
        return this;
    }

    public void dismiss() {
        Dialog shown = dialog;
        dialog = null;
        synchronized (SHOWING) {
            SHOWING.remove(this);
        }
        if (shown != null && shown.isShowing()) {
            try {
                shown.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the activity's window is already gone
            }
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        synchronized (SHOWING) {
            SHOWING.remove(this);
        }
    }

    /** The shown popup with this tag, or null. */
    public static BasePopupView findShowing(String tag) {
        if (tag == null) {
            return null;
        }
        synchronized (SHOWING) {
            for (int i = SHOWING.size() - 1; i >= 0; i--) {
                BasePopupView view = SHOWING.get(i);
                if (tag.equals(view.popupInfo.tag) && view.isShow()) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The popup shown last in the activity of context, or null. */
    public static BasePopupView topShowing(Context context) {
        Activity activity = activityOf(context);
        synchronized (SHOWING) {
            for (int i = SHOWING.size() - 1; i >= 0; i--) {
                BasePopupView view = SHOWING.get(i);
                if (activityOf(view.getContext()) == activity && view.isShow()) {
                    return view;
                }
            }
        }
        return null;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
