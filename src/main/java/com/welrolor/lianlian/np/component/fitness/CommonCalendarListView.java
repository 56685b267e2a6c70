/*
 * A compound view that combines a collapsible calendar with a RecyclerView under a "year年month月"
 * header. The view registers itself as the calendar's change, state and scroll listener. It keeps
 * the header and the fold icon in sync, then forwards changes to optional outer listeners. Header
 * clicks toggle between month and week mode or jump to today. Dot markers are pushed into the
 * calendar's InnerPainter, and list content is supplied as an adapter.
 */
package com.welrolor.lianlian.np.component.fitness;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.recyclerview.MyRecyclerView;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.listener.OnCalendarScrollingListener;
import com.necer.listener.OnCalendarStateChangedListener;
import com.necer.painter.InnerPainter;

import java.util.List;

import org.joda.time.LocalDate;

public class CommonCalendarListView extends LinearLayout implements View.OnClickListener, OnCalendarChangedListener, OnCalendarStateChangedListener, OnCalendarScrollingListener {
    private static final String TAG = "CommonScheduleListView";

    private TextView tvLeftTitle, tvRightTitle;
    private LinearLayout llUnfold;
    private ImageView ivUnfold;
    private MyRecyclerView recyclerview;
    private ScheduleCalendar calendar;

    /**
     * Optional outer listeners. They are invoked after this view has updated its own header and
     * icon, and are skipped when null.
     */
    private OnCalendarChangedListener calendarChangedListener;
    private OnCalendarStateChangedListener calendarStateChangedListener;

    public CommonCalendarListView(Context context) {
        super(context);
        initView(context);
        initData();
    }

    public CommonCalendarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initData();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener onCalendarChangedListener) {
        this.calendarChangedListener = onCalendarChangedListener;
    }

    public void setOnCalendarStateChangedListener(OnCalendarStateChangedListener onCalendarStateChangedListener) {
        this.calendarStateChangedListener = onCalendarStateChangedListener;
    }

    private void initView(Context context) {
        // The layout is inflated into this view, and each child is looked up on the returned root.
        // The calendar's three callbacks are then routed here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_schedule_list_view, this);
        tvLeftTitle = view.findViewById(R.id.tv_left_title);
        tvRightTitle = view.findViewById(R.id.tv_right_title);
        calendar = view.findViewById(R.id.schedule_calendar);
        llUnfold = view.findViewById(R.id.ll_unfold);
        ivUnfold = view.findViewById(R.id.iv_unfold);
        recyclerview = view.findViewById(R.id.recyclerview);

        llUnfold.setOnClickListener(this);
        calendar.setOnCalendarChangedListener(this);
        calendar.setOnCalendarStateChangedListener(this);
        calendar.setOnCalendarScrollingListener(this);

        tvLeftTitle.setOnClickListener(this);
        tvRightTitle.setOnClickListener(this);
    }

    private void initData() {
        // Initial header from the current year and month. It uses the same format as
        // onCalendarChange, so later calendar changes overwrite it consistently.
        tvLeftTitle.setText(DateTimeUtils.getCurrentYear() + "年" + DateTimeUtils.getCurrentMonth() + "月");
    }

    public void setPointList(List<String> pointList) {
        // The cast requires the calendar's painter to be an InnerPainter. A null list is replaced
        // by an empty one before it is handed over.
        InnerPainter calendarPainter = (InnerPainter) calendar.getCalendarPainter();
        calendarPainter.setPointList(ArrayUtils.null2Empty(pointList));
    }

    public void setRedPointList(List<String> redPointList) {
        InnerPainter calendarPainter = (InnerPainter) calendar.getCalendarPainter();
        calendarPainter.setRedPointList(ArrayUtils.null2Empty(redPointList));
    }

    /**
     * Accepts any BaseQuickAdapter item type. The call is ignored if the RecyclerView was not
     * found.
     */
    public <T> void setDataAdapter(BaseQuickAdapter<T, BaseViewHolder> adapter) {
        if (recyclerview != null) recyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The fold button switches month view to week view and week view to month view, swapping
        // the icon to match. Any other calendar state leaves everything unchanged. The right title
        // jumps to today.
        if (v.getId() == llUnfold.getId()) {
            CalendarState state = calendar.getCalendarState();
            if (state == CalendarState.MONTH) {
                calendar.toWeek();
                ivUnfold.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_unfold));
            } else if (state == CalendarState.WEEK) {
                calendar.toMonth();
                ivUnfold.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_fold));
            }
        } else if (v.getId() == tvRightTitle.getId()) {
            calendar.toToday();
        }
    }

    @Override
    public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
        tvLeftTitle.setText(year + "年" + month + "月");
        if (calendarChangedListener != null)
            calendarChangedListener.onCalendarChange(baseCalendar, year, month, localDate, dateChangeBehavior);
    }

    @Override
    public void onCalendarStateChange(CalendarState calendarState) {
        // The icon is also set here, so it stays correct for every state change the calendar
        // reports, not only those started by the fold button.
        if (calendarState == CalendarState.WEEK)
            ivUnfold.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_unfold));
        else if (calendarState == CalendarState.MONTH)
            ivUnfold.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_fold));

        if (calendarStateChangedListener != null)
            calendarStateChangedListener.onCalendarStateChange(calendarState);
    }

    @Override
    public void onCalendarScrolling(float v) {

    }

}
