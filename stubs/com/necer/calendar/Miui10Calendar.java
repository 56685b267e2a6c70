// Stand-in for NCalendar 5.x, the local fork this app uses (com.necer), written for this project.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarScrollingListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.CalendarBackground;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

/**
 * A month/week calendar with a content view under it. The day grid is at the top; a child given
 * in XML (e.g. a list) fills the rest. The selected date starts at today (reported once as
 * INITIALIZE); taps, page turns and toToday() change it and report it. toWeek()/toMonth() (or an
 * up/down fling on the grid) fold and unfold the grid.
 */
public class Miui10Calendar extends ViewGroup {
    private final BaseCalendar grid;
    private final InnerPainter painter;
    private CalendarState state = CalendarState.MONTH;
    private LocalDate selected = LocalDate.now();
    private CalendarBackground monthBackground;
    private CalendarBackground weekBackground;
    private OnCalendarChangedListener changedListener;
    private OnCalendarStateChangedListener stateListener;
    private OnCalendarScrollingListener scrollingListener;
    private boolean initialReported;

    public Miui10Calendar(Context context) {
        this(context, null);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new BaseCalendar(context, this);
        painter = new InnerPainter(context, grid);
        addView(grid, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        changedListener = listener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener listener) {
        stateListener = listener;
    }

    public void setOnCalendarScrollingListener(OnCalendarScrollingListener listener) {
        scrollingListener = listener;
    }

    public CalendarState getCalendarState() {
        return state;
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setMonthCalendarBackground(CalendarBackground background) {
        monthBackground = background;
        grid.invalidate();
    }

    public void setWeekCalendarBackground(CalendarBackground background) {
        weekBackground = background;
        grid.invalidate();
    }

    CalendarBackground monthBackground() {
        return monthBackground;
    }

    CalendarBackground weekBackground() {
        return weekBackground;
    }

    LocalDate selectedDate() {
        return selected;
    }

    /** Selects today and shows its page. */
    public void toToday() {
        select(LocalDate.now(), DateChangeBehavior.API);
    }

    /** Folds to the week of the selected date. */
    public void toWeek() {
        setState(CalendarState.WEEK);
    }

    /** Unfolds to the month of the selected date. */
    public void toMonth() {
        setState(CalendarState.MONTH);
    }

    private void setState(CalendarState newState) {
        if (state == newState) return;
        float before = grid.rowHeight() * (state == CalendarState.MONTH ? BaseCalendar.WEEKS_IN_PAGE : 1);
        state = newState;
        float after = grid.rowHeight() * (state == CalendarState.MONTH ? BaseCalendar.WEEKS_IN_PAGE : 1);
        grid.requestLayout();
        grid.invalidate();
        if (scrollingListener != null) scrollingListener.onCalendarScrolling(after - before);
        if (stateListener != null) stateListener.onCalendarStateChange(state);
    }

    void onDayTapped(LocalDate date) {
        select(date, DateChangeBehavior.CLICK);
    }

    /** Next (+1) or previous (-1) month or week page. */
    void turnPage(int direction) {
        LocalDate target;
        if (state == CalendarState.WEEK) {
            target = selected.plusWeeks(direction);
        } else {
            LocalDate first = selected.withDayOfMonth(1).plusMonths(direction);
            LocalDate today = LocalDate.now();
            target = today.getYear() == first.getYear() && today.getMonthOfYear() == first.getMonthOfYear() ? today : first;
        }
        select(target, DateChangeBehavior.PAGE);
    }

    private void select(LocalDate date, DateChangeBehavior behavior) {
        selected = date;
        grid.invalidate();
        report(behavior);
    }

    private void report(DateChangeBehavior behavior) {
        if (changedListener != null) {
            changedListener.onCalendarChange(grid, selected.getYear(), selected.getMonthOfYear(), selected, behavior);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!initialReported) {
            initialReported = true;
            // after inflation, so listeners set by the owner hear the first date
            post(() -> report(DateChangeBehavior.INITIALIZE));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerW = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        grid.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int used = grid.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = heightMode == MeasureSpec.UNSPECIFIED ? used : MeasureSpec.getSize(heightMeasureSpec);
        int contentMax = Math.max(0, height - used);
        int contentTallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == grid || child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            int hs = heightMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(Math.min(lp.height, contentMax), MeasureSpec.EXACTLY)
                    : lp.height == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(contentMax, MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(contentMax, MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(innerW, MeasureSpec.EXACTLY), hs);
            contentTallest = Math.max(contentTallest, child.getMeasuredHeight());
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = used + contentTallest;
            if (heightMode == MeasureSpec.AT_MOST) height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        grid.layout(left, top, left + grid.getMeasuredWidth(), top + grid.getMeasuredHeight());
        int contentTop = top + grid.getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == grid || child.getVisibility() == GONE) continue;
            child.layout(left, contentTop, left + child.getMeasuredWidth(), contentTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
