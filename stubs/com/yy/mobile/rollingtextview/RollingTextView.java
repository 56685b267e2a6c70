// Stand-in for RollingText (com.yy.mobile.rollingtextview), written for this project.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a line of text; when the text changes, each column rolls vertically from its old
 * character to its new one through the characters the strategy picks. Columns are aligned from
 * the right, so "99" -> "100" rolls the units and tens and adds a hundreds column. Reads
 * android:textSize and android:textColor.
 */
public class RollingTextView extends View {
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<CharSequence> charOrders = new ArrayList<>();
    private CharOrderStrategy strategy = Strategy.NormalAnimation();
    private Interpolator interpolator = new LinearInterpolator();
    private long duration = 750L;

    private CharSequence text = "";
    private List<List<Character>> columns = new ArrayList<>();
    private float progress = 1f;
    private ValueAnimator animator;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int color = Color.BLACK;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);
        size = a.getDimension(0, size);
        color = a.getColor(1, color);
        a.recycle();
        paint.setTextSize(size);
        paint.setColor(color);
        setColumns("", "");
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        this.strategy = strategy == null ? Strategy.NormalAnimation() : strategy;
    }

    public void addCharOrder(CharSequence order) {
        if (order != null && order.length() > 0) charOrders.add(order);
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    /** Changes the text, rolling from the old text when the view is laid out. */
    public void setText(CharSequence newText) {
        CharSequence target = newText == null ? "" : newText;
        if (target.toString().contentEquals(text)) return;
        CharSequence old = text;
        text = target;
        if (animator != null) animator.cancel();
        setColumns(old, target);
        if (isLaidOut() && old.length() > 0) {
            progress = 0f;
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(v -> {
                progress = (float) v.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = 1f;
        }
        requestLayout();
        invalidate();
    }

    private void setColumns(CharSequence from, CharSequence to) {
        int n = Math.max(from.length(), to.length());
        List<List<Character>> cols = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            int fi = from.length() - n + i, ti = to.length() - n + i;
            char f = fi >= 0 ? from.charAt(fi) : 0;
            char t = ti >= 0 ? to.charAt(ti) : 0;
            cols.add(strategy.findCharOrder(f, t, charOrders));
        }
        columns = cols;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(paint.measureText(text.toString())) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineH = fm.descent - fm.ascent;
        float baseline = getPaddingTop() - fm.ascent;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getPaddingTop() + lineH);
        float x = getPaddingLeft();
        for (List<Character> col : columns) {
            int steps = col.size() - 1;
            float pos = steps * progress;
            int idx = Math.min(steps, (int) Math.floor(pos));
            float frac = pos - idx;
            char cur = col.get(idx);
            char next = idx < steps ? col.get(idx + 1) : cur;
            float wCur = cur == 0 ? 0 : paint.measureText(String.valueOf(cur));
            float wNext = next == 0 ? 0 : paint.measureText(String.valueOf(next));
            if (cur != 0) canvas.drawText(String.valueOf(cur), x, baseline - frac * lineH, paint);
            if (frac > 0 && next != 0) canvas.drawText(String.valueOf(next), x, baseline + (1 - frac) * lineH, paint);
            x += wCur + (wNext - wCur) * frac;
        }
        canvas.restore();
    }
}
