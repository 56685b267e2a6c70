/*
 * Draws its text with a two-color linear gradient, horizontal or vertical, read from styleable
 * attributes. The constructor copies the colors and orientation once into final fields. On every
 * draw, onDraw builds a new gradient over the measured size and sets it as the paint's shader. It
 * then draws the whole text centered itself, without calling the superclass drawing.
 */
package com.welrolor.lianlian.np.component.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ResourceUtils;

public class GradientColorTextView extends FontTextView {
    private final int startColor;
    private final int endColor;
    /**
     * 1, the default, runs the gradient left to right; any other value runs it top to bottom.
     */
    private final int gradientOrientation;
    /**
     * Reused on each draw to hold the measured text bounds, so no rectangle is allocated per
     * frame.
     */
    private final Rect mTextBound = new Rect();

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //解析自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientColorTextView);
        // Both colors default to the same text color, which gives a flat color when neither
        // attribute is set.
        startColor = typedArray.getColor(R.styleable.GradientColorTextView_gctv_startColor, ResourceUtils.getColor(R.color.textColor));
        endColor = typedArray.getColor(R.styleable.GradientColorTextView_gctv_endColor, ResourceUtils.getColor(R.color.textColor));
        gradientOrientation = typedArray.getInt(R.styleable.GradientColorTextView_gctv_orientation, 1);
        // Recycling releases the typed array once all values have been copied out of it.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint textPaint = getPaint();
        textPaint.setAntiAlias(true);
        String text = getText().toString();

        textPaint.getTextBounds(text, 0, text.length(), mTextBound);
        LinearGradient linearGradient;
        if (gradientOrientation == 1) {
            // The color array lists endColor first, so endColor sits at the left or top and
            // startColor at the right or bottom; CLAMP repeats the edge colors beyond that span.
            linearGradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, new int[]{endColor, startColor}, null, Shader.TileMode.CLAMP);
        } else {
            linearGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), new int[]{endColor, startColor}, null, Shader.TileMode.CLAMP);
        }
        textPaint.setShader(linearGradient);
        // Centering uses integer division, e.g. a 200px-wide view and 80px-wide text start at x
        // 60; the baseline sits half the text height below the middle.
        canvas.drawText(text, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, textPaint);
    }
}
