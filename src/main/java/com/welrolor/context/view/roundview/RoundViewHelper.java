package com.welrolor.context.view.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.welrolor.lianlian.np.R;

/**
 * The rounded background shared by the round views: a fill color, a stroke and four corner radii,
 * drawn by one GradientDrawable that becomes the view's background. All sizes are pixels.
 * <p>
 * The shape is installed only once something round is asked for (an rv_* attribute, a color
 * background, or one of the setters), so a view that is given a drawable background keeps it.
 */
final class RoundViewHelper {

    private final View view;
    private final GradientDrawable shape = new GradientDrawable();
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    private int fillColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth = 0;
    /** top-left, top-right, bottom-right, bottom-left */
    private final float[] radii = new float[4];
    private boolean radiusHalfHeight = false;
    /** true while the GradientDrawable is the view's background */
    private boolean installed = false;

    RoundViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        boolean round = false;
        // A color given by android:background (set by View's constructor) is taken over by the
        // rounded shape.
        Drawable current = view.getBackground();
        if (current instanceof ColorDrawable) {
            fillColor = ((ColorDrawable) current).getColor();
            round = true;
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
            try {
                if (a.hasValue(R.styleable.RoundView_rv_backgroundColor)) {
                    fillColor = a.getColor(R.styleable.RoundView_rv_backgroundColor, fillColor);
                    round = true;
                }
                if (a.hasValue(R.styleable.RoundView_rv_strokeColor)) {
                    strokeColor = a.getColor(R.styleable.RoundView_rv_strokeColor, strokeColor);
                    round = true;
                }
                if (a.hasValue(R.styleable.RoundView_rv_strokeWidth)) {
                    strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
                    round = true;
                }
                float all = a.getDimension(R.styleable.RoundView_rv_cornerRadius, 0f);
                radii[0] = a.getDimension(R.styleable.RoundView_rv_radiusTopLeft, all);
                radii[1] = a.getDimension(R.styleable.RoundView_rv_radiusTopRight, all);
                radii[2] = a.getDimension(R.styleable.RoundView_rv_radiusBottomRight, all);
                radii[3] = a.getDimension(R.styleable.RoundView_rv_radiusBottomLeft, all);
                radiusHalfHeight = a.getBoolean(R.styleable.RoundView_rv_radiusHalfHeight, false);
                if (radiusHalfHeight || radii[0] > 0 || radii[1] > 0 || radii[2] > 0 || radii[3] > 0) {
                    round = true;
                }
            } finally {
                a.recycle();
            }
        }
        if (round) {
            apply();
        }
    }

    void setFillColor(int color) {
        fillColor = color;
        apply();
    }

    void setStrokeColor(int color) {
        strokeColor = color;
        apply();
    }

    void setStrokeWidth(int width) {
        strokeWidth = Math.max(0, width);
        apply();
    }

    void setRadius(float radius) {
        radii[0] = radii[1] = radii[2] = radii[3] = radius;
        radiusHalfHeight = false;
        apply();
    }

    void setRadiusTop(float radius) {
        radii[0] = radii[1] = radius;
        radiusHalfHeight = false;
        apply();
    }

    void setRadiusBottom(float radius) {
        radii[2] = radii[3] = radius;
        radiusHalfHeight = false;
        apply();
    }

    void setRadiusLeft(float radius) {
        radii[0] = radii[3] = radius;
        radiusHalfHeight = false;
        apply();
    }

    void setRadiusRight(float radius) {
        radii[1] = radii[2] = radius;
        radiusHalfHeight = false;
        apply();
    }

    /**
     * A ColorDrawable becomes the fill color of the rounded shape; true when the helper took it,
     * false when the caller should set the drawable itself.
     */
    boolean takeBackground(Drawable background) {
        if (background == shape) {
            return false;
        }
        if (background instanceof ColorDrawable) {
            setFillColor(((ColorDrawable) background).getColor());
            return true;
        }
        installed = false;
        return false;
    }

    /** Re-computes the half-height radius after a size change. */
    void onSizeChanged() {
        if (installed && radiusHalfHeight) {
            apply();
        }
    }

    private float[] effectiveRadii() {
        if (radiusHalfHeight) {
            float r = view.getHeight() / 2f;
            return new float[]{r, r, r, r};
        }
        return radii;
    }

    private boolean hasRadius(float[] r) {
        return r[0] > 0 || r[1] > 0 || r[2] > 0 || r[3] > 0;
    }

    private void apply() {
        float[] r = effectiveRadii();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(fillColor);
        shape.setStroke(strokeWidth, strokeColor);
        shape.setCornerRadii(new float[]{r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]});
        installed = true;
        if (view.getBackground() != shape) {
            view.setBackground(shape);
        } else {
            shape.invalidateSelf();
            view.invalidate();
        }
    }

    boolean hasStroke() {
        return strokeWidth > 0;
    }

    /** true while the rounded shape is the view's background */
    boolean isInstalled() {
        return installed;
    }

    /**
     * Clips the canvas to the rounded outline (inside the stroke), so content and children do not
     * paint over the corners. Returns false when there is nothing to clip.
     */
    boolean clip(Canvas canvas) {
        float[] r = effectiveRadii();
        if (!hasRadius(r) && !hasStroke()) {
            return false;
        }
        float inset = strokeWidth;
        rect.set(inset, inset, view.getWidth() - inset, view.getHeight() - inset);
        clipPath.reset();
        clipPath.addRoundRect(rect, new float[]{
                        Math.max(0, r[0] - inset), Math.max(0, r[0] - inset),
                        Math.max(0, r[1] - inset), Math.max(0, r[1] - inset),
                        Math.max(0, r[2] - inset), Math.max(0, r[2] - inset),
                        Math.max(0, r[3] - inset), Math.max(0, r[3] - inset)},
                Path.Direction.CW);
        canvas.clipPath(clipPath);
        return true;
    }
}
