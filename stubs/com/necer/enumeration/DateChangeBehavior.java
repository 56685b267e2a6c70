// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.enumeration;

/**
 * What changed the selected date: the first display, a tap on a day, a page turn, or a call
 * such as toToday().
 */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API
}
