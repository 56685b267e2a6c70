// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.enumeration;

/**
 * Whether the calendar shows a whole month or one week.
 */
public enum CalendarState {
    MONTH, WEEK
}
