package com.lanleren.copenaccount.ui.pic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Over the camera preview: a square frame where the camera focuses, white while focusing, green
 * once in focus, red when focusing failed; it disappears a moment after the result.
 */
public class FocusView extends View {

    private static final long HIDE_DELAY_MS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float halfSize;
    private float centerX = -1;
    private float centerY = -1;
    private boolean showing;
    private final Runnable hide = () -> {
        showing = false;
        invalidate();
    };

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        halfSize = 36 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
    }

    /** Shows the frame at (x, y) of this view, in white. A negative x means the middle. */
    public void startFocus(float x, float y) {
        removeCallbacks(hide);
        centerX = x;
        centerY = y;
        paint.setColor(Color.WHITE);
        showing = true;
        invalidate();
    }

    /** Colours the frame by the result and hides it shortly after. */
    public void focusFinish(boolean success) {
        paint.setColor(success ? Color.GREEN : Color.RED);
        invalidate();
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(hide);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showing) {
            return;
        }
        float x = centerX < 0 ? getWidth() / 2f : centerX;
        float y = centerY < 0 ? getHeight() / 2f : centerY;
        canvas.drawRect(x - halfSize, y - halfSize, x + halfSize, y + halfSize, paint);
    }
}
