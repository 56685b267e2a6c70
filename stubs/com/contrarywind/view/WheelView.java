// Stand-in for Android-PickerView 4.x wheelview (com.contrarywind), written for this project.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text rows; the row between the two divider lines is the chosen one. The
 * user drags or flings it and it settles on a row, then tells its listener. Cyclic wheels wrap
 * around. A label may follow the texts (on every row, or only on the centre row).
 */
public class WheelView extends View {
    /** How the divider lines are drawn: across the wheel, or as wide as the text. */
    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private static final int VISIBLE_ROWS = 7;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    private List<String> items = new ArrayList<>();
    private int current;
    private float offset; // px the rows are moved up from the settled position
    private boolean cyclic;
    private String label;
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 2f;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener listener;
    private int downIndex;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        centerPaint.setTextSize(size);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(size);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        dividerPaint.setStrokeWidth(1f);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                moveBy(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int rows = Math.round(-vy / (itemHeight() * 6f));
                moveBy(rows * itemHeight());
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // a tap above or below the centre row moves to the row tapped
                float center = getHeight() / 2f;
                int rows = Math.round((e.getY() - center) / itemHeight());
                moveBy(rows * itemHeight());
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        if (current >= this.items.size()) current = Math.max(0, this.items.size() - 1);
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        if (items.isEmpty()) {
            current = 0;
        } else {
            current = Math.max(0, Math.min(items.size() - 1, index));
        }
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        centerPaint.setTextSize(px);
        outerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier > 0) lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType type) {
        if (type != null) dividerType = type;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float text = fm.descent - fm.ascent;
        // Without font metrics (no native graphics) a row is as high as its text size.
        return (text > 0 ? text : centerPaint.getTextSize()) * lineSpacingMultiplier;
    }

    private void moveBy(float dy) {
        if (items.isEmpty()) return;
        float h = itemHeight();
        offset += dy;
        while (offset > h / 2) {
            if (!step(1)) {
                offset = Math.min(offset, h / 2);
                break;
            }
            offset -= h;
        }
        while (offset < -h / 2) {
            if (!step(-1)) {
                offset = Math.max(offset, -h / 2);
                break;
            }
            offset += h;
        }
        invalidate();
    }

    private boolean step(int delta) {
        int n = items.size();
        int next = current + delta;
        if (cyclic) {
            current = ((next % n) + n) % n;
            return true;
        }
        if (next < 0 || next >= n) return false;
        current = next;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestures.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downIndex = current;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            offset = 0;
            invalidate();
            if (current != downIndex && listener != null) {
                listener.onItemSelected(current);
            }
        }
        return handled || super.onTouchEvent(event);
    }

    private String textAt(int index) {
        int n = items.size();
        if (n == 0) return null;
        if (cyclic) index = ((index % n) + n) % n;
        else if (index < 0 || index >= n) return null;
        return items.get(index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) Math.ceil(itemHeight() * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = textAt(current + i);
            if (text == null) continue;
            float y = centerY + i * h - offset;
            boolean center = Math.abs(y - centerY) < h / 2;
            String shown = label == null || label.isEmpty() || (centerLabel && !center) ? text : text + label;
            Paint p = center ? centerPaint : outerPaint;
            canvas.drawText(shown, cx, y + baselineShift, p);
        }
        float top = centerY - h / 2, bottom = centerY + h / 2;
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP) {
            String t = textAt(current);
            float w = t == null ? 0 : centerPaint.measureText(t) + h;
            left = cx - w / 2;
            right = cx + w / 2;
        }
        if (dividerType == DividerType.CIRCLE) {
            Paint ring = new Paint(dividerPaint);
            ring.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(cx, centerY, h / 2, ring);
        } else {
            canvas.drawLine(left, top, right, top, dividerPaint);
            canvas.drawLine(left, bottom, right, bottom, dividerPaint);
        }
    }
}
