package com.welrolor.context.view.roundview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView with a rounded background: fill color, stroke and corner radius (pixels), from the
 * rv_* attributes (styleable RoundView) or setRadius/setBackgroundColor. A drawable background set
 * with setBackground replaces the rounded shape.
 */
public class RoundTextView extends AppCompatTextView {

    private RoundViewHelper helper;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /** One radius for the four corners, in pixels. */
    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (helper != null) {
            helper.onSizeChanged();
        }
    }
}
