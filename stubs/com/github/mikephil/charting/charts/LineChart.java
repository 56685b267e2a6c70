// Stand-in for MPAndroidChart 3.1.x, the modified fork this app uses (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * A line chart: x axis below or above, y axis on the left (and right), grid lines, one line per
 * data set. A tap (or a drag, when drag is on) highlights the nearest x value and shows the
 * marker there.
 */
public class LineChart extends Chart {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private LineData data;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawBorders;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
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

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Pinch zoom is not offered; the flag is kept. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    @Override
    protected boolean highlightOnTapOnly() {
        return !dragEnabled;
    }

    @Override
    protected boolean hasData() {
        if (data == null) return false;
        for (LineDataSet set : data.getDataSets()) {
            if (set != null && !set.getEntries().isEmpty()) return true;
        }
        return false;
    }

    private void computeRanges() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            if (set == null) continue;
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        xMin = xAxis.getAxisMinimumOrNull() != null ? xAxis.getAxisMinimumOrNull() : minX;
        xMax = xAxis.getAxisMaximumOrNull() != null ? xAxis.getAxisMaximumOrNull() : maxX;
        xMin -= xAxis.getSpaceMin();
        xMax += xAxis.getSpaceMax();
        if (xMax <= xMin) xMax = xMin + 1f;
        yMin = axisLeft.getAxisMinimumOrNull() != null ? axisLeft.getAxisMinimumOrNull() : minY;
        float top = axisLeft.getAxisMaximumOrNull() != null ? axisLeft.getAxisMaximumOrNull() : maxY;
        if (axisLeft.getAxisMaximumOrNull() == null) {
            top = niceCeil(Math.max(top, yMin) + (Math.max(top, yMin) - yMin) * 0.1f, yMin);
        }
        yMax = top <= yMin ? yMin + 1f : top;
    }

    /** A round top value for the y axis above value. */
    private static float niceCeil(float value, float min) {
        float span = value - min;
        if (span <= 0) return min + 1f;
        double mag = Math.pow(10, Math.floor(Math.log10(span / 5)));
        double step = Math.ceil(span / 5 / mag) * mag;
        return (float) (min + Math.ceil(span / step) * step);
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height() * phaseY;
    }

    private void setTextStyle(com.github.mikephil.charting.components.ComponentBase c) {
        textPaint.setColor(c.getTextColor());
        textPaint.setTextSize(dp(c.getTextSize()));
        textPaint.setTypeface(c.getTypeface());
    }

    private void layoutContent() {
        computeRanges();
        float left = getPaddingLeft() + extraLeft + dp(5);
        float right = getWidth() - getPaddingRight() - extraRight - dp(5);
        float top = getPaddingTop() + extraTop + dp(8);
        float bottom = getHeight() - getPaddingBottom() - extraBottom - dp(5);
        if (axisLeft.isEnabled()) {
            left += widestLabel(axisLeft) + dp(6);
        }
        if (axisRight.isEnabled()) {
            right -= widestLabel(axisRight) + dp(6);
        }
        float labelH = 0;
        if (xAxis.isEnabled()) {
            setTextStyle(xAxis);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            labelH = fm.descent - fm.ascent;
            float angle = Math.abs(xAxis.getLabelRotationAngle());
            if (angle > 0) {
                // the widest of the labels drawn (as the library's longest label), not the axis end past them
                float w = 0;
                for (float x : xLabels()) w = Math.max(w, textPaint.measureText(xAxis.format(x)));
                labelH = (float) (w * Math.sin(Math.toRadians(angle)) + labelH * Math.cos(Math.toRadians(angle)));
            }
            labelH += dp(6);
        }
        if (legend.isEnabled()) bottom -= dp(legend.getTextSize()) + dp(10);
        if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) top += labelH;
        else bottom -= labelH;
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
        viewPortHandler.setContentRect(content.left, content.top, content.right, content.bottom);
    }

    /** The widest of the y axis's labels (as the library's longest label). */
    private float widestLabel(YAxis axis) {
        setTextStyle(axis);
        float w = 0;
        int n = axis.getLabelCount();
        for (int i = 0; i < n; i++) w = Math.max(w, textPaint.measureText(axis.format(yMin + (yMax - yMin) * i / (n - 1))));
        return w;
    }

    /** The x values that get labels. */
    private float[] xLabels() {
        int count = xAxis.getLabelCount();
        float first = xMin + xAxis.getSpaceMin(), last = xMax - xAxis.getSpaceMax();
        if (xAxis.isForceLabelsEnabled()) {
            float[] out = new float[count];
            for (int i = 0; i < count; i++) out[i] = first + (last - first) * i / (count - 1);
            return out;
        }
        float step = (last - first) / Math.max(1, count - 1);
        float gran = xAxis.getGranularity();
        if (gran > 0) step = Math.max(gran, (float) (Math.ceil(step / gran) * gran));
        if (step <= 0) step = 1f;
        int n = (int) Math.floor((last - first) / step + 1e-4) + 1;
        float[] out = new float[Math.max(1, n)];
        for (int i = 0; i < out.length; i++) out[i] = first + i * step;
        return out;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        layoutContent();
        if (axisLeft.isDrawGridLinesBehindDataEnabled()) drawGrid(canvas);
        drawAxes(canvas);
        for (LineDataSet set : data.getDataSets()) {
            if (set != null) drawLine(canvas, set);
        }
        if (!axisLeft.isDrawGridLinesBehindDataEnabled()) drawGrid(canvas);
        drawHighlight(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(0xFF000000);
            canvas.drawRect(content, paint);
        }
        if (legend.isEnabled()) drawLegend(canvas);
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(axisLeft.getGridColor());
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            int n = axisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                float y = content.bottom - content.height() * i / (n - 1);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(xAxis.getGridColor());
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float x : xLabels()) canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
        }
        paint.setPathEffect(null);
    }

    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        boolean bottomAxis = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float axisY = bottomAxis ? content.bottom : content.top;
        if (xAxis.isEnabled()) {
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(xAxis.getAxisLineColor());
                paint.setStrokeWidth(dp(xAxis.getAxisLineWidth()));
                canvas.drawLine(content.left, axisY, content.right, axisY, paint);
            }
            float[] labels = xLabels();
            setTextStyle(xAxis);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float angle = xAxis.getLabelRotationAngle();
            for (int i = 0; i < labels.length; i++) {
                float x = px(labels[i]);
                if (xAxis.isDrawScale() && !(xAxis.isSkipEndPointScale() && i == labels.length - 1)) {
                    paint.setColor(xAxis.getAxisLineColor());
                    paint.setStrokeWidth(dp(1));
                    float len = dp(4);
                    boolean outside = xAxis.getScalePosition() == XAxis.ScalePosition.OUTSIDE;
                    float dir = (outside == bottomAxis) ? 1 : -1;
                    canvas.drawLine(x, axisY, x, axisY + dir * len, paint);
                }
                String text = xAxis.format(labels[i]);
                float w = textPaint.measureText(text);
                float tx = x;
                Paint.Align align = Paint.Align.CENTER;
                if (xAxis.isAvoidFirstLastClippingEnabled() && angle == 0) {
                    if (i == 0 && tx - w / 2 < 0) tx = w / 2;
                    if (i == labels.length - 1 && tx + w / 2 > getWidth()) tx = getWidth() - w / 2;
                }
                float ty = bottomAxis ? axisY + dp(6) - fm.ascent : axisY - dp(6) - fm.descent;
                if (angle != 0) {
                    align = angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT;
                    int save = canvas.save();
                    canvas.rotate(angle, tx, axisY + dp(6));
                    textPaint.setTextAlign(align);
                    canvas.drawText(text, tx, ty, textPaint);
                    canvas.restoreToCount(save);
                } else {
                    textPaint.setTextAlign(align);
                    canvas.drawText(text, tx, ty, textPaint);
                }
            }
        }
        drawYAxis(canvas, axisLeft, content.left, Paint.Align.RIGHT, -dp(4));
        drawYAxis(canvas, axisRight, content.right, Paint.Align.LEFT, dp(4));
        if (axisLeft.isEnabled() && axisLeft.isDrawZeroLineEnabled() && yMin <= 0 && yMax >= 0) {
            paint.setColor(axisLeft.getZeroLineColor());
            paint.setStrokeWidth(dp(axisLeft.getZeroLineWidth()));
            float y = content.bottom - (0 - yMin) / (yMax - yMin) * content.height();
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, Paint.Align align, float gap) {
        if (!axis.isEnabled()) return;
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        setTextStyle(axis);
        textPaint.setTextAlign(align);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int n = axis.getLabelCount();
        for (int i = 0; i < n; i++) {
            float value = yMin + (yMax - yMin) * i / (n - 1);
            float y = content.bottom - content.height() * i / (n - 1);
            canvas.drawText(axis.format(value), x + gap, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        int count = Math.max(1, (int) Math.ceil(entries.size() * phaseX));
        Path path = new Path();
        float prevX = 0, prevY = 0;
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            float x = px(e.getX()), y = py(e.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, prevY);
                path.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float dx = (x - prevX) * set.getCubicIntensity();
                path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(0));
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor(0));
        canvas.drawPath(path, paint);
        if (set.isDrawCirclesEnabled()) {
            float r = dp(set.getCircleRadius());
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), r, paint);
                if (set.isDrawCircleHoleEnabled() && r > dp(1)) {
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), r / 2, paint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            textPaint.setColor(set.getColor(0));
            textPaint.setTextSize(dp(9));
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                Entry e = entries.get(i);
                canvas.drawText(axisLeft.format(e.getY()), px(e.getX()), py(e.getY()) - dp(5), textPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlighted == null) return;
        for (Highlight h : highlighted) {
            if (h.getDataSetIndex() >= data.getDataSets().size()) continue;
            LineDataSet set = data.getDataSets().get(h.getDataSetIndex());
            if (!set.isHighlightEnabled() || !set.isDrawHighlightIndicators()) continue;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(set.getHighLightColor());
            float x = px(h.getX()), y = py(h.getY());
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            if (set.isDrawHorizontalHighlightIndicator()) canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        setTextStyle(legend);
        textPaint.setTextAlign(Paint.Align.LEFT);
        float size = dp(legend.getTextSize());
        float x = getPaddingLeft() + dp(5);
        float y = getHeight() - getPaddingBottom() - dp(5);
        for (LineDataSet set : data.getDataSets()) {
            if (set == null || set.getLabel() == null) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(0));
            canvas.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, paint);
            x += size;
            canvas.drawText(set.getLabel(), x, y, textPaint);
            x += textPaint.measureText(set.getLabel()) + size;
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (content.isEmpty()) return null;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        List<LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            LineDataSet set = sets.get(s);
            if (set == null || !set.isHighlightEnabled()) continue;
            for (Entry e : set.getEntries()) {
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDist) {
                    bestDist = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry entryFor(Highlight h) {
        if (data == null || h.getDataSetIndex() >= data.getDataSets().size()) return null;
        for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getEntries()) {
            if (e.getX() == h.getX() && e.getY() == h.getY()) return e;
        }
        return null;
    }

    @Override
    protected float[] markerPosition(Highlight h, Entry e) {
        return new float[]{px(e.getX()), py(e.getY())};
    }
}
