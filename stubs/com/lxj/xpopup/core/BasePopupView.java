// Stand-in for XPopup 2.x (com.lxj.xpopup), written for this project.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Base of all popups. The popup is this view; {@link #show()} puts it over the activity, in a
 * dialog window or (view mode) in the activity's own window, on a full-screen layer that dims the
 * screen when asked. A tap on the layer outside the popup closes it (and with click-through is
 * passed on to the screen below); the back key closes it unless {@link #onBackPressed()} returns
 * true. Subclasses give the content ({@link #getImplLayoutId()}) and say where it sits
 * ({@link #placeContent}).
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    private boolean created;
    private boolean showing;
    private Dialog dialog;
    private PopupLayer layer;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout inflated into the popup the first time it is shown; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest height in px, 0 for no limit. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Largest width in px, 0 for no limit. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** Called once, after the content is inflated, before the popup is first shown. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been closed. */
    protected void onDismiss() {
    }

    /** Return true to keep the popup open on the back key. */
    protected boolean onBackPressed() {
        return false;
    }

    /** Where the popup goes inside the full-screen layer (layer size given). */
    protected abstract void placeContent(int layerWidth, int layerHeight, Rect out);

    /** True when the popup takes the layer's whole width (bottom sheets). */
    boolean fillsWidth() {
        return false;
    }

    /** Content built in code by a subclass, after the implementation layout. */
    protected void initPopupContent() {
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, this, true);
            }
            initPopupContent();
            created = true;
            onCreate();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        layer = new PopupLayer(getContext());
        layer.addView(this, new FrameLayout.LayoutParams(fillsWidth()
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (popupInfo.hasShadowBg) {
            layer.setBackgroundColor(popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : 0x7F000000);
        }
        showing = true;
        if (popupInfo.isViewMode) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layer.setFocusableInTouchMode(true);
            layer.requestFocus();
        } else {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.setContentView(layer);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                if (popupInfo.moveUpToKeyboard) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
            dialog.setOnKeyListener((d, keyCode, event) -> handleBack(keyCode, event));
            dialog.show();
        }
        if (popupInfo.animationDuration > 0) {
            setAlpha(0f);
            animate().alpha(1f).setDuration(popupInfo.animationDuration).start();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        animate().cancel();
        setAlpha(1f);
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            if (d.isShowing()) d.dismiss();
        }
        if (layer != null) {
            if (layer.getParent() instanceof ViewGroup) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
            layer.removeView(this);
            layer = null;
        }
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
        onDismiss();
    }

    /** Shows the popup if it is closed, closes it if it is shown. */
    public void toggle() {
        if (showing) dismiss();
        else show();
    }

    private boolean handleBack(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && !onBackPressed()) {
            dismiss();
        }
        return true;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The full-screen layer under the popup. */
    private final class PopupLayer extends FrameLayout {
        private final Rect place = new Rect();
        private float downX, downY;
        private boolean outsideDown;

        PopupLayer(Context context) {
            super(context);
            setClickable(false);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            int maxW = getMaxWidth() > 0 ? Math.min(getMaxWidth(), w) : w;
            int maxH = getMaxHeight() > 0 ? Math.min(getMaxHeight(), h) : h;
            BasePopupView popup = BasePopupView.this;
            ViewGroup.LayoutParams lp = popup.getLayoutParams();
            int ws = lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(maxW, MeasureSpec.AT_MOST);
            popup.measure(ws, MeasureSpec.makeMeasureSpec(maxH, MeasureSpec.AT_MOST));
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            BasePopupView popup = BasePopupView.this;
            place.set(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
            placeContent(r - l, b - t, place);
            popup.layout(place.left, place.top, place.left + popup.getMeasuredWidth(), place.top + popup.getMeasuredHeight());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    BasePopupView popup = BasePopupView.this;
                    if (event.getX() >= popup.getLeft() && event.getX() < popup.getRight()
                            && event.getY() >= popup.getTop() && event.getY() < popup.getBottom()) {
                        outsideDown = false; // on the popup itself: not an outside tap
                        return true;
                    }
                    outsideDown = true;
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // in view mode a click-through tap goes on to the views below at once
                    if (popupInfo.isViewMode && popupInfo.isClickThrough) {
                        if (popupInfo.dismissOnTouchOutside) dismiss();
                        return false;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!outsideDown) return true;
                    outsideDown = false;
                    float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    boolean tap = Math.abs(event.getRawX() - downX) < slop && Math.abs(event.getRawY() - downY) < slop;
                    if (tap && popupInfo.dismissOnTouchOutside) {
                        Activity activity = findActivity(getContext());
                        dismiss();
                        if (popupInfo.isClickThrough && activity != null) {
                            passTap(activity, event.getRawX(), event.getRawY());
                        }
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    outsideDown = false;
                    return true;
                default:
                    return true;
            }
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (popupInfo.isViewMode && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                return handleBack(event.getKeyCode(), event);
            }
            return super.dispatchKeyEvent(event);
        }

        /** Replays a tap at screen point (x, y) on the activity's window. */
        private void passTap(Activity activity, float x, float y) {
            View decor = activity.getWindow().getDecorView();
            int[] loc = new int[2];
            decor.getLocationOnScreen(loc);
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - loc[0], y - loc[1], 0);
            MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x - loc[0], y - loc[1], 0);
            activity.dispatchTouchEvent(down);
            activity.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        }
    }
}
