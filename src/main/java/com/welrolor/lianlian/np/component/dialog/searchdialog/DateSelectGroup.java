/*
 * Turns a set of preset date ranges and two start/end buttons into one date range and reports
 * every change to an OnDateResultListener. initView must run first: it stores the container,
 * optional picker host, starting dates and listener, then fills the container with a row of preset
 * buttons and the start/end row. onClick is the single handler for all of them. A preset fills
 * both dates at once. A start or end button opens the shared DateTimePicker and changes one date.
 * beginDate and endDate are the shared state that decides which buttons look selected.
 */
package com.welrolor.lianlian.np.component.dialog.searchdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.constant.DateArray;
import com.welrolor.phone.component.customfield.DateTimePicker;
import com.welrolor.phone.iface.OnDatePickerClickListener;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.SizeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateSelectGroup implements View.OnClickListener {
    private static final String TAG = "DateSctGroup";
    private Context mContext;
    private ViewGroup mViewGroup;
    private LinearLayout datePickerParent;
    private DateTimePicker mDatePicker;
    /**
     * Loaded once per class. Its order fixes the order of the preset buttons and the index each
     * button uses as its tag.
     */
    private static final List<String> allKeys = DateArray.getAllKeys();

    /**
     * Index i holds the button for allKeys.get(i). The list is rebuilt each time initDateBtnGroup
     * runs, so it always matches the row currently shown.
     */
    private List<SelectItemButton2> itemList;
    private SelectItemButton2 startBtn;
    private SelectItemButton2 endBtn;
    /**
     * The two negative tags keep the start/end buttons apart from preset buttons, which are tagged
     * 0 to n-1.
     */
    private static final int beginBtnTag = -1;
    private static final int endBtnTag = -2;

    private OnDateResultListener listener;
    /**
     * The currently chosen range; null means that end is unset.
     */
    private Date beginDate;
    private Date endDate;

    public interface OnDateResultListener {
        void onDateResult(Date beginDate, Date endDate);
    }

    /**
     * Returns a fresh object on each call, so nothing is shared between groups.
     */
    public static DateSelectGroup getInstance() {
        return new DateSelectGroup();
    }

    /**
     * The dates passed in decide which preset, if any, starts highlighted and what the start/end
     * buttons show. The picker is created here once and reused by every later showDatePicker call.
     */
    public void initView(Context context, ViewGroup viewGroup, LinearLayout dateParent, Date beginDate, Date endDate, OnDateResultListener onDateResultListener) {
        mContext = context;
        mViewGroup = viewGroup;
        datePickerParent = dateParent;
        listener = onDateResultListener;
        this.beginDate = beginDate;
        this.endDate = endDate;

        mDatePicker = new DateTimePicker().getInstance(context);
        viewGroup.removeAllViews();
        viewGroup.addView(initDateBtnGroup(context));
        viewGroup.addView(initStartEndDate(context));
    }

    /**
     * Depends on initView having stored the context and container. It clears both dates, so the
     * rebuilt rows show no highlighted preset and the layout's default start/end text.
     */
    public void resetView() {
        beginDate = null;
        endDate = null;
        mViewGroup.removeAllViews();
        mViewGroup.addView(initDateBtnGroup(mContext));
        mViewGroup.addView(initStartEndDate(mContext));
    }

    private View initDateBtnGroup(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_date_select_btn_group, null);
        LinearLayout rootLayout = view.findViewById(R.id.ll_root);
        itemList = new ArrayList<SelectItemButton2>();

        rootLayout.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // One LayoutParams object is given to every preset button. Weight 1 shares the row width
        // equally, with a height of 38dp and a 10dp left margin each.
        layoutParams.weight = 1;
        layoutParams.height = SizeUtils.dp2px(38);
        for (int i = 0; i < allKeys.size(); i++) {
            SelectItemButton2 btn = new SelectItemButton2(context);
            btn.setText(allKeys.get(i));
            layoutParams.leftMargin = SizeUtils.dp2px(10);
            btn.setLayoutParams(layoutParams);
            btn.setTag(i);
            btn.setOnClickListener(this);
            List<Date> sourceList = DateArray.getValueByKey(allKeys.get(i));
            // A preset starts highlighted only when both dates are set and fall on the same
            // calendar days as the preset's first and second dates.
            boolean isSameDay = beginDate != null &&
                    DateTimeUtils.isSameDay(sourceList.get(0), beginDate) &&
                    endDate != null &&
                    DateTimeUtils.isSameDay(sourceList.get(1), endDate);
            btn.setIsSelected(isSameDay);
            itemList.add(btn);
            rootLayout.addView(btn);
        }
        return view;
    }

    private View initStartEndDate(Context context) {
        View startEndDateLayout = LayoutInflater.from(context).inflate(R.layout.layout_start_end_date, null);
        startBtn = startEndDateLayout.findViewById(R.id.sib_start_time);
        endBtn = startEndDateLayout.findViewById(R.id.sib_end_time);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = SizeUtils.dp2px(10);
        startEndDateLayout.setLayoutParams(lp);
        // onClick tells these two buttons apart from the presets by these tags.
        startBtn.setTag(beginBtnTag);
        endBtn.setTag(endBtnTag);

        // A null date leaves the layout's own text on the button and leaves it unselected.
        if (beginDate != null) {
            startBtn.setText(DateTimeUtils.date2String(beginDate, "yyyy-MM-dd"));
            startBtn.setIsSelected(true);
        }

        if (endDate != null) {
            endBtn.setText(DateTimeUtils.date2String(endDate, "yyyy-MM-dd"));
            endBtn.setIsSelected(true);
        }

        startBtn.setOnClickListener(this);
        endBtn.setOnClickListener(this);

        return startEndDateLayout;
    }

    /**
     * The date is preselected in the picker. The picker is placed in datePickerParent only when
     * one was supplied.
     */
    private void showDatePicker(String title, Date date, OnDatePickerClickListener listener) {
        mDatePicker.getInstance(mContext).setSelectedDate(date, "yyyy-MM-dd").setTitle(title);
        if (datePickerParent != null) mDatePicker.setShowInView(datePickerParent);
        mDatePicker.setOnClickListener(listener).showDatePicker();
    }

    @Override
    public void onClick(View v) {
        // Every view that registers this handler is a SelectItemButton2 tagged with an Integer, so
        // both casts hold.
        SelectItemButton2 btn = (SelectItemButton2) v;
        int tag = (int) btn.getTag();

        if (tag == beginBtnTag) {
            // The callback may deliver null. That clears the start date and puts back the
            // placeholder text.
            showDatePicker("开始时间", beginDate, date -> {
                String dateStr;
                beginDate = date;
                if (beginDate != null) {
                    btn.setIsSelected(true);
                    dateStr = DateTimeUtils.date2String(beginDate, "yyyy-MM-dd");
                    // Re-checks the presets against the new start date. The loop stops at the
                    // first preset whose days match both dates.
                    for (int i = 0; i < allKeys.size(); i++) {
                        List<Date> sourceList = DateArray.getValueByKey(allKeys.get(i));
                        SelectItemButton2 itemBtn = itemList.get(i);
                        if (DateTimeUtils.isSameDay(sourceList.get(0), beginDate) && endDate != null && DateTimeUtils.isSameDay(sourceList.get(1), endDate)) {
                            itemBtn.setIsSelected(true);
                            break;
                        } else {
                            itemBtn.setIsSelected(false);
                        }
                    }
                } else {
                    btn.setIsSelected(false);
                    dateStr = "开始时间";
                }

                // Called with both dates on every pick, before the button text changes. The
                // listener is used without a null check, so initView must receive a non-null one.
                listener.onDateResult(beginDate, endDate);
                startBtn.setText(dateStr);
            });
        } else if (tag == endBtnTag) {
            showDatePicker("结束时间", endDate, date -> {
                String dateStr;
                endDate = date;
                if (endDate != null) {
                    btn.setIsSelected(true);
                    dateStr = DateTimeUtils.date2String(endDate, "yyyy-MM-dd");
                    for (int i = 0; i < allKeys.size(); i++) {
                        List<Date> sourceList = DateArray.getValueByKey(allKeys.get(i));
                        SelectItemButton2 itemBtn = itemList.get(i);
                        // Mirrors the start-date check, but with the null test on beginDate,
                        // because endDate is known to be non-null here.
                        if (beginDate != null && DateTimeUtils.isSameDay(sourceList.get(0), beginDate) && DateTimeUtils.isSameDay(sourceList.get(1), endDate)) {
                            itemBtn.setIsSelected(true);
                            break;
                        } else {
                            itemBtn.setIsSelected(false);
                        }
                    }
                } else {
                    btn.setIsSelected(false);
                    dateStr = "结束时间";
                }

                listener.onDateResult(beginDate, endDate);
                endBtn.setText(dateStr);
            });
        } else {
            // Any other tag is a preset index.
            if (ArrayUtils.isNotEmpty(itemList)) {
                for (int i = 0; i < itemList.size(); i++) {
                    SelectItemButton2 itemBtn = itemList.get(i);
                    int itemTag = (int) itemBtn.getTag();
                    // Every preset except the tapped one is deselected, so at most one preset is
                    // highlighted.
                    if (itemTag != tag) {
                        itemBtn.setIsSelected(false);
                    } else {
                        // The value returned by toggle is the new state. Tapping a preset that is
                        // already selected clears both dates, restores the placeholders and
                        // reports nulls.
                        boolean isSelect = btn.toggle();
                        String beginDateStr = "开始时间";
                        String endDateStr = "结束时间";
                        beginDate = null;
                        endDate = null;
                        if (isSelect) {
                            // The range is looked up by the button's text, which initDateBtnGroup
                            // set to the preset key.
                            List<Date> sourceList = DateArray.getValueByKey(btn.getText());
                            beginDate = sourceList.get(0);
                            endDate = sourceList.get(1);
                            beginDateStr = DateTimeUtils.date2String(beginDate, "yyyy-MM-dd");
                            endDateStr = DateTimeUtils.date2String(endDate, "yyyy-MM-dd");
                        }

                        // The start/end buttons follow the preset, so they are highlighted exactly
                        // when a range is in force.
                        startBtn.setIsSelected(isSelect);
                        endBtn.setIsSelected(isSelect);
                        listener.onDateResult(beginDate, endDate);
                        startBtn.setText(beginDateStr);
                        endBtn.setText(endDateStr);
                    }
                }
            }
        }
    }
}
