package com.welrolor.context.view.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout with a rounded background: fill color, stroke and corner radii from the rv_*
 * attributes (styleable RoundView); a color background keeps the corners. Children are clipped to
 * the rounded outline.
 */
public class RoundFrameLayout extends FrameLayout {

    private RoundViewHelper helper;

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper = new RoundViewHelper(this, context, attrs);
    }

    /** Keeps the corners: the color becomes the fill of the rounded shape. */
    @Override
    public void setBackgroundColor(int color) {
        if (helper != null) {
            helper.setFillColor(color);
        } else {
            super.setBackgroundColor(color);
        }
    }

    /** A plain color drawable becomes the rounded fill; any other drawable replaces the shape. */
    @Override
    public void setBackground(Drawable background) {
        if (helper != null && helper.takeBackground(background)) {
            return;
        }
        super.setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (helper != null) {
            helper.onSizeChanged();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (helper != null && helper.isInstalled()) {
            int save = canvas.save();
            helper.clip(canvas);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
