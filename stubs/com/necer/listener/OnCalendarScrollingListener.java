// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.listener;

/**
 * Hears the calendar's height change while it folds or unfolds (px, negative when folding).
 */
public interface OnCalendarScrollingListener {
    void onCalendarScrolling(float dy);
}
