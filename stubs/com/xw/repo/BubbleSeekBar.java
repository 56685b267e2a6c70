// Stand-in for BubbleSeekBar (com.xw.repo), written for this project.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar from 0 to max (100 until configured) that the user drags; while dragging a bubble
 * above the thumb shows the value. The listener hears each change, the release and the final
 * value.
 */
public class BubbleSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(2 * density);
        progressPaint.setColor(0xFF3F9CFF);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(0xFF3F9CFF);
        bubbleTextPaint.setColor(Color.WHITE);
        bubbleTextPaint.setTextSize(12 * density);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        return builder;
    }

    void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = Math.max(builder.min, builder.max);
        progress = clamp(progress);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = clamp(progress);
        if (listener != null) {
            listener.onProgressChanged(this, roundedProgress(), this.progress, false);
            listener.getProgressOnFinally(this, roundedProgress(), this.progress, false);
        }
        invalidate();
    }

    private int roundedProgress() {
        return Math.round(progress);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float thumbRadius() {
        return 7 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius() * 2;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius() * 2;
    }

    private float thumbX() {
        float span = max - min;
        float fraction = span <= 0 ? 0 : (progress - min) / span;
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (thumbRadius() * 6) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() - getPaddingBottom() - thumbRadius() * 2;
        float x = thumbX();
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, trackPaint);
        canvas.drawLine(trackLeft(), cy, x, cy, progressPaint);
        canvas.drawCircle(x, cy, dragging ? thumbRadius() * 1.4f : thumbRadius(), thumbPaint);
        if (dragging) {
            String text = String.valueOf(roundedProgress());
            float r = Math.max(bubbleTextPaint.measureText(text) / 2 + 4 * density, 10 * density);
            float by = cy - thumbRadius() * 2 - r;
            if (by - r < 0) by = r;
            canvas.drawRoundRect(new RectF(x - r, by - r * 0.8f, x + r, by + r * 0.8f), r, r, thumbPaint);
            canvas.drawText(text, x, by + bubbleTextPaint.getTextSize() / 3, bubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, roundedProgress(), progress);
                    listener.getProgressOnFinally(this, roundedProgress(), progress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        float value = clamp(min + (max - min) * Math.max(0f, Math.min(1f, fraction)));
        if (value != progress) {
            progress = value;
            if (listener != null) {
                listener.onProgressChanged(this, roundedProgress(), progress, true);
            }
        }
        invalidate();
    }

    /** Hears progress changes. */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
