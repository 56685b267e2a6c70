// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date/time picker with up to six wheels (year, month, day, hour, minute, second; which ones is
 * the builder's type). The wheels keep within the range; the minute wheel steps by the minutes
 * span. {@link #returnData()} reports the date on the wheels to the select listener.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final WheelView[] wheels = new WheelView[6];
    /** the value each row of each wheel stands for */
    private final List<List<Integer>> values = new ArrayList<>();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : defaultBound(-100);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : defaultBound(100);
        if (end.before(start)) end.setTimeInMillis(start.getTimeInMillis());
        ViewGroup container = initPanel("timepicker");
        String[] labels = {options.labelYear, options.labelMonth, options.labelDay,
                options.labelHours, options.labelMinutes, options.labelSeconds};
        for (int i = 0; i < 6; i++) {
            values.add(new ArrayList<>());
            wheels[i] = wheel(container, IDS[i]);
            wheels[i].setLabel(labels[i]);
            wheels[i].setCyclic(options.cyclic);
            boolean shown = options.type == null || i >= options.type.length || options.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            final int level = i;
            wheels[i].setOnItemSelectedListener(index -> refill(level + 1, current()));
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    private static Calendar defaultBound(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    /** Puts the wheels on the date (kept within the range). */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) (date == null ? Calendar.getInstance() : date).clone();
        if (c.before(start)) c.setTimeInMillis(start.getTimeInMillis());
        if (c.after(end)) c.setTimeInMillis(end.getTimeInMillis());
        int[] f = fields(c);
        refill(0, f);
    }

    /** The fields on the wheels now: year, month (1-12), day, hour, minute, second. */
    private int[] current() {
        int[] f = new int[6];
        for (int i = 0; i < 6; i++) {
            List<Integer> v = values.get(i);
            int row = wheels[i].getCurrentItem();
            f[i] = v.isEmpty() ? 0 : v.get(Math.min(row, v.size() - 1));
        }
        return f;
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /**
     * Rebuilds the wheels from the given level on, keeping the wanted fields where the range
     * allows. A wheel's range narrows only while all wheels before it sit on the range's bound.
     */
    private void refill(int fromLevel, int[] want) {
        int[] s = fields(start), e = fields(end);
        boolean atStart = true, atEnd = true;
        int[] chosen = new int[6];
        for (int i = 0; i < 6; i++) {
            int min, max;
            switch (i) {
                case 0: min = s[0]; max = e[0]; break;
                case 1: min = 1; max = 12; break;
                case 2: min = 1; max = daysIn(chosen[0], chosen[1]); break;
                case 3: min = 0; max = 23; break;
                default: min = 0; max = 59; break;
            }
            if (i > 0 && atStart) min = Math.max(min, s[i]);
            if (i > 0 && atEnd) max = Math.min(max, e[i]);
            if (max < min) max = min;
            int step = i == 4 ? Math.max(1, mPickerOptions.minutesSpan) : 1;
            int value = Math.max(min, Math.min(max, want[i]));
            if (i >= fromLevel) {
                List<Integer> v = values.get(i);
                v.clear();
                List<String> texts = new ArrayList<>();
                int row = 0;
                for (int x = min; x <= max; x += step) {
                    if (x <= value) row = v.size();
                    v.add(x);
                    texts.add(i >= 3 ? String.format("%02d", x) : String.valueOf(x));
                }
                wheels[i].setItems(texts);
                wheels[i].setCurrentItem(row);
                value = v.get(row);
            } else {
                value = want[i];
            }
            chosen[i] = value;
            atStart = atStart && value == s[i];
            atEnd = atEnd && value == e[i];
        }
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) return;
        int[] f = current();
        // hidden wheels still hold the fields of the date the picker was given
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(f[0], f[1] - 1, f[2], f[3], f[4], f[5]);
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), contentContainer);
    }
}
