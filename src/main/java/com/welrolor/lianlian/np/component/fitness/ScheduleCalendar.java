/*
 * Extends Miui10Calendar and gives the month view and the week view separate
 * ScheduleCalendarBackground instances. Its only constructor takes attributes.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.content.Context;
import android.util.AttributeSet;

import com.welrolor.lianlian.np.ifaceimpl.ScheduleCalendarBackground;
import com.necer.calendar.Miui10Calendar;

public class ScheduleCalendar extends Miui10Calendar {
    private static final String TAG = "AppointmentCalendar";
    public ScheduleCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMonthCalendarBackground(new ScheduleCalendarBackground());
        setWeekCalendarBackground(new ScheduleCalendarBackground());
    }
}
