package com.welrolor.phone.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap flips the state and then runs
 * the view's OnClickListener (which can read the new state through {@link #isOpened()}). When an
 * {@link OnStateChangedListener} is set, the tap is handed to it instead and the listener decides,
 * usually by calling {@link #toggleSwitch(boolean)}.
 */
public class SwitchButton extends View {

    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private int colorOn = Color.parseColor("#3C7AFF");
    private int colorThumb = Color.WHITE;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private boolean opened;
    /** 0 = thumb at the off end, 1 = at the on end */
    private float thumbPosition;
    private ValueAnimator animator;
    private OnStateChangedListener onStateChangedListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (44 * density), widthMeasureSpec);
        int height = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(COLOR_OFF, colorOn, thumbPosition));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float inset = h * 0.1f;
        float thumbRadius = radius - inset;
        float cx = left + radius + (w - 2 * radius) * thumbPosition;
        paint.setColor(colorThumb);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The tap changes the state before the OnClickListener runs.
     */
    @Override
    public boolean performClick() {
        if (onStateChangedListener != null) {
            if (opened) {
                onStateChangedListener.toggleToOff(this);
            } else {
                onStateChangedListener.toggleToOn(this);
            }
        } else {
            toggleSwitch(!opened);
        }
        return super.performClick();
    }

    /**
     * Colour of the track when on, and of the thumb.
     */
    public void setColor(int onColor, int thumbColor) {
        colorOn = onColor;
        colorThumb = thumbColor;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Sets the state at once, without animation and without notifying the state listener.
     */
    public void setOpened(boolean opened) {
        cancelAnimation();
        this.opened = opened;
        this.thumbPosition = opened ? 1f : 0f;
        invalidate();
    }

    /**
     * Moves to the given state with a short animation.
     */
    public void toggleSwitch(boolean open) {
        if (open == opened && animator == null) {
            return;
        }
        cancelAnimation();
        this.opened = open;
        animator = ValueAnimator.ofFloat(thumbPosition, open ? 1f : 0f);
        animator.setDuration(150);
        animator.addUpdateListener(a -> {
            thumbPosition = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // the state is final right away; the thumb follows
        if (!isAttachedToWindow()) {
            cancelAnimation();
            thumbPosition = open ? 1f : 0f;
            invalidate();
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator a = animator;
            animator = null;
            a.cancel();
        }
    }

    private static int blend(int from, int to, float ratio) {
        float inverse = 1f - ratio;
        int a = (int) (Color.alpha(from) * inverse + Color.alpha(to) * ratio);
        int r = (int) (Color.red(from) * inverse + Color.red(to) * ratio);
        int g = (int) (Color.green(from) * inverse + Color.green(to) * ratio);
        int b = (int) (Color.blue(from) * inverse + Color.blue(to) * ratio);
        return Color.argb(a, r, g, b);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchButton view);

        void toggleToOff(SwitchButton view);
    }
}
