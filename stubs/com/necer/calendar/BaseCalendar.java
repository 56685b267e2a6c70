// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CalendarState;
import com.necer.painter.CalendarBackground;

import org.joda.time.LocalDate;

/**
 * The day grid of a calendar: a month page (six weeks, Sunday first) or a week page. A tap on a
 * day selects it, a sideways fling turns the page, an up or down fling folds to the week or
 * unfolds to the month. It reports to the calendar that holds it.
 */
public class BaseCalendar extends View {
    static final int WEEKS_IN_PAGE = 6;

    private final Miui10Calendar owner;
    private final GestureDetector gestures;
    private final RectF cell = new RectF();
    private final float rowHeight;

    BaseCalendar(Context context, Miui10Calendar owner) {
        super(context);
        this.owner = owner;
        rowHeight = 50 * context.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                LocalDate date = dateAt(e.getX(), e.getY());
                if (date != null) owner.onDayTapped(date);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) > Math.abs(vy)) {
                    owner.turnPage(vx < 0 ? 1 : -1);
                } else if (vy < 0) {
                    owner.toWeek();
                } else {
                    owner.toMonth();
                }
                return true;
            }
        });
    }

    float rowHeight() {
        return rowHeight;
    }

    /** The first day shown on the page. */
    LocalDate firstShown() {
        LocalDate anchor = owner.getCalendarState() == CalendarState.MONTH
                ? owner.selectedDate().withDayOfMonth(1) : owner.selectedDate();
        return anchor.minusDays(anchor.getDayOfWeek() % 7);
    }

    private int rows() {
        return owner.getCalendarState() == CalendarState.MONTH ? WEEKS_IN_PAGE : 1;
    }

    private LocalDate dateAt(float x, float y) {
        if (getWidth() <= 0) return null;
        int col = (int) (x / (getWidth() / 7f));
        int row = (int) (y / rowHeight);
        if (col < 0 || col > 6 || row < 0 || row >= rows()) return null;
        return firstShown().plusDays(row * 7 + col);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (rowHeight * rows()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean month = owner.getCalendarState() == CalendarState.MONTH;
        CalendarBackground background = month ? owner.monthBackground() : owner.weekBackground();
        if (background != null) {
            int total = (int) (rowHeight * (WEEKS_IN_PAGE - 1));
            Drawable d = background.getBackgroundDrawable(owner.selectedDate(), month ? total : 0, total);
            if (d != null) {
                d.setBounds(0, 0, getWidth(), getHeight());
                d.draw(canvas);
            }
        }
        LocalDate first = firstShown();
        LocalDate selected = owner.selectedDate();
        LocalDate today = LocalDate.now();
        float colW = getWidth() / 7f;
        for (int r = 0; r < rows(); r++) {
            for (int c = 0; c < 7; c++) {
                LocalDate day = first.plusDays(r * 7 + c);
                boolean inPage = !month || day.getMonthOfYear() == selected.getMonthOfYear() && day.getYear() == selected.getYear();
                cell.set(c * colW, r * rowHeight, (c + 1) * colW, (r + 1) * rowHeight);
                owner.getCalendarPainter().onDrawDay(canvas, cell, day, inPage, day.equals(today), day.equals(selected));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
