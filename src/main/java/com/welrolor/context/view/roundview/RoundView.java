package com.welrolor.context.view.roundview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View with a rounded background (rv_* attributes of styleable RoundView); subclasses draw
 * their own content on top in onDraw.
 */
public class RoundView extends View {

    private RoundViewHelper helper;

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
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
}
