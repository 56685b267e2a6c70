package com.welrolor.context.view.roundview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose image is clipped to rounded corners, with an optional stroke and fill color
 * around it (rv_* attributes of styleable RoundView, or setRadius/setStrokeColor, pixels). The
 * image is drawn inside the stroke.
 */
public class RoundImageView extends AppCompatImageView {

    private RoundViewHelper helper;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /** One radius for the four corners, in pixels. */
    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    /**
     * Color of the border drawn around the image; a border without a width set gets 1dp, so the
     * color shows.
     */
    public void setStrokeColor(int strokeColor) {
        helper.setStrokeColor(strokeColor);
        if (!helper.hasStroke()) {
            helper.setStrokeWidth(Math.max(1, Math.round(getResources().getDisplayMetrics().density)));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (helper != null) {
            helper.onSizeChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (helper != null) {
            int save = canvas.save();
            helper.clip(canvas);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
