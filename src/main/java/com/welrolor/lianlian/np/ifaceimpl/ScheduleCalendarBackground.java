package com.welrolor.lianlian.np.ifaceimpl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.necer.painter.CalendarBackground;

import org.joda.time.LocalDate;

/**
 * Background of the schedule calendar's pages: the page's month number, large and faint in the
 * middle, fading in as the calendar unfolds from a week to the month.
 */
public class ScheduleCalendarBackground implements CalendarBackground {

    private static final int MAX_ALPHA = 40;

    @Override
    public Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance) {
        int alpha = totalDistance <= 0 ? 0
                : (int) (MAX_ALPHA * Math.max(0f, Math.min(1f, currentDistance / (float) totalDistance)));
        String month = localDate == null ? "" : String.valueOf(localDate.getMonthOfYear());
        return new MonthNumberDrawable(month, alpha);
    }

    private static final class MonthNumberDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;

        MonthNumberDrawable(String text, int alpha) {
            this.text = text;
            paint.setColor(Color.parseColor("#257EE2"));
            paint.setAlpha(alpha);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (text.isEmpty() || bounds.isEmpty()) {
                return;
            }
            paint.setTextSize(bounds.height() * 0.5f);
            float y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, bounds.exactCenterX(), y, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
