// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

/**
 * Draws one day cell of the calendar.
 */
public interface CalendarPainter {
    /**
     * @param inPage   the day belongs to the month (or week) shown
     * @param today    the day is today
     * @param selected the day is the selected one
     */
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean today, boolean selected);
}
