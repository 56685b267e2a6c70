// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.painter;

import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

/**
 * The picture behind a month or week page.
 */
public interface CalendarBackground {
    /**
     * @param localDate       the date the page is on
     * @param currentDistance how far the calendar is unfolded now (px above the one-week height)
     * @param totalDistance   how far it unfolds at most (px)
     * @return the drawable to draw across the page, or null for none
     */
    Drawable getBackgroundDrawable(LocalDate localDate, int currentDistance, int totalDistance);
}
