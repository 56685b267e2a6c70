// Stand-in for MPAndroidChart 3.1.x, the modified fork this app uses (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * A pie (or ring, with the hole) chart: one slice per entry, clockwise from the top, each labelled
 * inside the slice or outside on a two-part line. A tap highlights a slice (it moves out); a drag
 * turns the pie when rotation is on.
 */
public class PieChart extends Chart {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private float rotationAngle = 270f;
    private float lastTouchAngle;
    private boolean rotating;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    @Override
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** True: the labels show each slice's percentage instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    /** 0-255. */
    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** The chart has no centre text of its own; the flag is kept. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    @Override
    protected boolean hasData() {
        return data != null && data.getDataSet() != null && !data.getDataSet().getEntries().isEmpty();
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : data.getDataSet().getEntries()) sum += Math.abs(e.getY());
        return sum;
    }

    private boolean isHighlighted(int index) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float left = getPaddingLeft() + extraLeft, top = getPaddingTop() + extraTop;
        float right = getWidth() - getPaddingRight() - extraRight, bottom = getHeight() - getPaddingBottom() - extraBottom;
        float shift = dp(set.getSelectionShift());
        float radius = Math.max(1f, Math.min(right - left, bottom - top) / 2f - shift);
        float total = total();
        if (set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            // room kept beside the pie for the value lines (part 1 out, part 2 across) and the widest label
            textPaint.setTextSize(dp(data.getValueTextSize()));
            float widest = 0;
            for (PieEntry e : set.getEntries()) widest = Math.max(widest, textPaint.measureText(String.valueOf(label(e, total))));
            float p1 = 1f + set.getValueLinePart1Length();
            radius = Math.max(1f, Math.min(((right - left) / 2f - dp(3) - widest) / (p1 + set.getValueLinePart2Length()),
                    ((bottom - top) / 2f - textPaint.getTextSize()) / p1 - shift));
        }
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        if (total <= 0) return;

        float angle = rotationAngle;
        float gap = set.getSliceSpace() > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getY()) / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            RectF oval = circle;
            if (isHighlighted(i)) {
                double mid = Math.toRadians(angle + sweep / 2);
                oval = new RectF(circle);
                oval.offset((float) Math.cos(mid) * shift, (float) Math.sin(mid) * shift);
            }
            canvas.drawArc(oval, angle + gap / 2, Math.max(0f, sweep - gap), true, paint);
            angle += sweep;
        }
        if (drawHole) {
            if (transparentCircleAlpha > 0 && transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
                paint.setAlpha(255);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }
        drawValues(canvas, set, entries, cx, cy, radius, total);
    }

    private void drawValues(Canvas canvas, PieDataSet set, List<PieEntry> entries, float cx, float cy, float radius, float total) {
        textPaint.setTextSize(dp(data.getValueTextSize()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float angle = rotationAngle;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getY()) / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            angle += sweep;
            if (!set.isDrawValuesEnabled()) continue;
            String text = label(e, total);
            if (text == null || text.isEmpty()) continue;
            textPaint.setColor(data.getValueTextColor(i));
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            if (outside) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float p1 = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + cos * start, y1 = cy + sin * start;
                float x2 = cx + cos * p1, y2 = cy + sin * p1;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                paint.setColor(set.getColor(i));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                canvas.drawLine(x1, y1, x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y2, paint);
                paint.setStyle(Paint.Style.FILL);
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(text, x3 + (cos >= 0 ? dp(3) : -dp(3)), y2 - (fm.ascent + fm.descent) / 2, textPaint);
            } else {
                float r = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + cos * r, cy + sin * r - (fm.ascent + fm.descent) / 2, textPaint);
            }
        }
    }

    /** The entry's value as its label reads. */
    private String label(PieEntry e, float total) {
        IValueFormatter formatter = data.getValueFormatter();
        float value = usePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
        return formatter != null ? formatter.getFormattedValue(value, e, 0, viewPortHandler)
                : (usePercentValues ? String.format(java.util.Locale.ROOT, "%.1f %%", value) : String.valueOf(value));
    }

    /** Angle (degrees, 0 = right, clockwise) of a point around the centre. */
    private float angleOf(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - circle.centerY(), x - circle.centerX()));
        return (float) ((a + 360) % 360);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled && rotationEnabled && hasData()) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchAngle = angleOf(event.getX(), event.getY());
                    rotating = false;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float a = angleOf(event.getX(), event.getY());
                    float d = a - lastTouchAngle;
                    if (Math.abs(d) > 3f || rotating) {
                        rotating = true;
                        rotationAngle = (rotationAngle + d + 360f) % 360f;
                        lastTouchAngle = a;
                        invalidate();
                    }
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    if (rotating) {
                        rotating = false;
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        float dx = x - circle.centerX(), dy = y - circle.centerY();
        float r = circle.width() / 2f;
        double dist = Math.sqrt(dx * dx + dy * dy);
        if (dist > r || (drawHole && dist < r * holeRadiusPercent / 100f)) return null;
        float a = (angleOf(x, y) - rotationAngle + 720f) % 360f;
        float total = total();
        float acc = 0;
        List<PieEntry> entries = data.getDataSet().getEntries();
        for (int i = 0; i < entries.size(); i++) {
            acc += Math.abs(entries.get(i).getY()) / total * 360f;
            if (a <= acc) {
                if (isHighlighted(i)) return null; // a second tap on the slice takes it back
                return new Highlight(i, entries.get(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        if (data == null) return null;
        List<PieEntry> entries = data.getDataSet().getEntries();
        int i = (int) h.getX();
        return i >= 0 && i < entries.size() ? entries.get(i) : null;
    }
}
