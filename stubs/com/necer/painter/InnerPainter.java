// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The calendar's own day painter: the day number (grey outside the page), today in the accent
 * colour, a filled circle on the selected day, a dot under days in the point list and a red dot
 * at the top right of days in the red-point list (dates as yyyy-MM-dd).
 */
public class InnerPainter implements CalendarPainter {
    private static final int ACCENT = 0xFF3E7BFA;
    private final View host;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final Set<LocalDate> points = new HashSet<>();
    private final Set<LocalDate> redPoints = new HashSet<>();

    public InnerPainter(Context context, View host) {
        this.host = host;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, context.getResources().getDisplayMetrics()));
    }

    public void setPointList(List<String> pointList) {
        fill(points, pointList);
    }

    public void setRedPointList(List<String> redPointList) {
        fill(redPoints, redPointList);
    }

    private void fill(Set<LocalDate> target, List<String> dates) {
        target.clear();
        if (dates != null) {
            for (String s : dates) {
                LocalDate d = parse(s);
                if (d != null) target.add(d);
            }
        }
        host.invalidate();
    }

    private static LocalDate parse(String s) {
        if (s == null) return null;
        String t = s.trim();
        if (t.length() > 10) t = t.substring(0, 10);
        try {
            return LocalDate.parse(t);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean today, boolean selected) {
        float cx = rect.centerX(), cy = rect.centerY();
        float radius = Math.min(rect.width(), rect.height()) / 2f - 4 * density;
        paint.setStyle(Paint.Style.FILL);
        if (selected && inPage) {
            paint.setColor(ACCENT);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        int textColor;
        if (selected && inPage) textColor = Color.WHITE;
        else if (today) textColor = ACCENT;
        else if (inPage) textColor = Color.parseColor("#333333");
        else textColor = Color.parseColor("#C0C0C0");
        paint.setColor(textColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cx, cy - (fm.ascent + fm.descent) / 2, paint);
        if (points.contains(date)) {
            paint.setColor(selected && inPage ? Color.WHITE : ACCENT);
            canvas.drawCircle(cx, cy + radius * 0.65f, 2.5f * density, paint);
        }
        if (redPoints.contains(date)) {
            paint.setColor(Color.RED);
            canvas.drawCircle(cx + radius * 0.7f, cy - radius * 0.7f, 3f * density, paint);
        }
    }
}
