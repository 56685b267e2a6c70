package com.welrolor.context.view.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout with a rounded background: fill color, stroke and corner radii (pixels), from
 * the rv_* attributes (styleable RoundView) or the setters. Children are clipped to the rounded
 * outline.
 */
public class RoundLinearLayout extends LinearLayout {

    private RoundViewHelper helper;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void setStrokeColor(int strokeColor) {
        helper.setStrokeColor(strokeColor);
    }

    public void setStrokeWidth(int strokeWidth) {
        helper.setStrokeWidth(strokeWidth);
    }

    public void setRadiusTop(float radius) {
        helper.setRadiusTop(radius);
    }

    public void setRadiusBottom(float radius) {
        helper.setRadiusBottom(radius);
    }

    public void setRadiusLeft(float radius) {
        helper.setRadiusLeft(radius);
    }

    public void setRadiusRight(float radius) {
        helper.setRadiusRight(radius);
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
