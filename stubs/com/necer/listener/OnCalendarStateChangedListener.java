// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.listener;

import com.necer.enumeration.CalendarState;

/**
 * Hears the calendar switch between month and week.
 */
public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
