/*
 * Builds and drives a date-range filter inside a ViewGroup passed in by the caller. It shows a row
 * of preset buttons taken from DateArray keys and a start/end row whose buttons open a
 * DateTimePicker. The chosen range lives in beginDate and endDate, and each change from the picker
 * or a preset is reported through OnDateResultListener with both dates, either of which may be
 * null. initView must run before resetView or any click, since it stores the context, container,
 * listener and picker. Choosing a preset fills both dates, and picking dates highlights the preset
 * whose two days match.
 */
package com.welrolor.lianlian.np.component.search;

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

/**
 * 时间选择组件
 */
public class DateSelectGroup implements View.OnClickListener {
    private static final String TAG = "DateSctGroup";
    /**
     * Preset labels, read once when the class loads; their order sets each preset button's integer
     * tag and its index in itemList.
     */
    private static final List<String> allKeys = DateArray.getAllKeys();
    private List<SelectItemButton2> itemList;
    private Context mContext;
    private SelectItemButton2 startBtn, endBtn;
    private DateTimePicker mDatePicker;
    private OnDateResultListener listener;
    private ViewGroup mViewGroup;
    private LinearLayout datePickerParent;
    private Date beginDate, endDate;

    /**
     * Negative tags keep the start and end buttons apart from preset buttons, which are tagged 0
     * and up by index.
     */
    private final static int beginBtnTag = -1;
    private final static int endBtnTag = -2;

    /**
     * Returns a new object on every call; instances share only the static preset keys.
     */
    public static DateSelectGroup getInstance() {
        return new DateSelectGroup();
    }

    public void initView(Context context, ViewGroup viewGroup, LinearLayout datePickerParent, Date beginDate, Date endDate, OnDateResultListener listener) {
        this.mContext = context;
        this.mViewGroup = viewGroup;
        this.datePickerParent = datePickerParent;
        this.listener = listener;
        this.beginDate = beginDate;
        this.endDate = endDate;
        mDatePicker = new DateTimePicker().getInstance(context);
        viewGroup.removeAllViews();
        viewGroup.addView(initDateBtnGroup(context));
        viewGroup.addView(initStartEndDate(context));
    }

    /**
     * Clears the range and rebuilds both rows so no preset or date button is selected; the
     * listener is not called.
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
        LinearLayout root = view.findViewById(R.id.ll_root);
        itemList = new ArrayList<>();
        root.removeAllViews();
        // One LayoutParams object is given to every preset button, each getting weight 1, a 38dp
        // height and a 10dp left margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1f;
        layoutParams.height = SizeUtils.dp2px(38f);
        for (int i = 0; i < allKeys.size(); i++) {
            SelectItemButton2 tvDate = new SelectItemButton2(context);
            tvDate.setText(allKeys.get(i));
            layoutParams.leftMargin = SizeUtils.dp2px(10f);
            tvDate.setLayoutParams(layoutParams);
            tvDate.setTag(i);
            tvDate.setOnClickListener(this);
            List<Date> dateList = DateArray.getValueByKey(allKeys.get(i));
            // A preset starts selected only when both dates are set, its first date falls on the
            // same day as beginDate and its second on the same day as endDate.
            boolean isSelected = this.beginDate != null && DateTimeUtils.isSameDay(dateList.get(0), this.beginDate) && endDate != null && DateTimeUtils.isSameDay(dateList.get(1), endDate);
            tvDate.setIsSelected(isSelected);
            itemList.add(tvDate);
            root.addView(tvDate);
        }
        return view;
    }

    private View initStartEndDate(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_start_end_date, null);
        startBtn = view.findViewById(R.id.sib_start_time);
        endBtn = view.findViewById(R.id.sib_end_time);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = SizeUtils.dp2px(10f);
        view.setLayoutParams(layoutParams);
        startBtn.setTag(beginBtnTag);
        endBtn.setTag(endBtnTag);
        // Each button keeps its layout text until its date is known; a set date is shown as
        // yyyy-MM-dd and that button is marked selected.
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
        return view;
    }

    /**
     * Receives the full range after each change; a null argument means that end is unset.
     */
    public interface OnDateResultListener {
        void onDateResult(Date start, Date end);
    }

    /**
     * Reuses the picker created in initView, preselects dateTime (which may be null) and shows it
     * inside datePickerParent when one was given.
     */
    private void showDatePicker(String title, Date dateTime, OnDatePickerClickListener listener) {
        mDatePicker.getInstance(mContext)
                .setSelectedDate(dateTime, "yyyy-MM-dd")
                .setTitle(title);
        if (datePickerParent != null) {
            mDatePicker.setShowInView(this.datePickerParent);
        }
        mDatePicker.setOnClickListener(listener)
                .showDatePicker();
    }

    @Override
    public void onClick(View v) {
        SelectItemButton2 selectItemButton2 = (SelectItemButton2) v;
        Integer tag = (Integer) selectItemButton2.getTag();
        if (tag == beginBtnTag) {//开始时间
            // After a start date is picked, presets are checked against the new start and current
            // end: presets before a match are cleared, the match is selected and the loop stops,
            // so later presets keep their state. A null date unselects the start button and leaves
            // presets alone.
            showDatePicker("开始时间", beginDate, date -> {
                beginDate = date;
                String beginBtnText = "开始时间";
                if (date != null) {
                    selectItemButton2.setIsSelected(true);
                    beginBtnText = DateTimeUtils.date2String(beginDate, "yyyy-MM-dd");
                    for (int i = 0; i < allKeys.size(); i++) {
                        List<Date> dateList = DateArray.getValueByKey(allKeys.get(i));
                        SelectItemButton2 itemButton2 = itemList.get(i);
                        boolean isSelected = DateTimeUtils.isSameDay(dateList.get(0), beginDate) && this.endDate != null && DateTimeUtils.isSameDay(dateList.get(1), this.endDate);
                        if (isSelected) {
                            itemButton2.setIsSelected(true);
                            break;
                        } else {
                            itemButton2.setIsSelected(false);
                        }
                    }
                }else {
                    selectItemButton2.setIsSelected(false);
                }
                // The listener hears of the change before the button text is updated; a null date
                // puts the start label back.
                listener.onDateResult(beginDate, endDate);
                startBtn.setText(beginBtnText);
            });
        } else if (tag == endBtnTag) {//结束时间
            // Same steps as the start path but for the end date; here beginDate must be non-null
            // for a preset to match.
            showDatePicker("结束时间", endDate, date -> {
                endDate = date;
                String endBtnText = "结束时间";
                if (date != null) {
                    selectItemButton2.setIsSelected(true);
                    endBtnText = DateTimeUtils.date2String(this.endDate, "yyyy-MM-dd");
                    for (int i = 0; i < allKeys.size(); i++) {
                        List<Date> dateList = DateArray.getValueByKey(allKeys.get(i));
                        SelectItemButton2 itemButton2 = itemList.get(i);
                        boolean isSelected = this.beginDate != null && DateTimeUtils.isSameDay(dateList.get(0), this.beginDate) && DateTimeUtils.isSameDay(dateList.get(1), this.endDate);
                        if (isSelected) {
                            itemButton2.setIsSelected(true);
                            break;
                        } else {
                            itemButton2.setIsSelected(false);
                        }
                    }
                }else {
                    selectItemButton2.setIsSelected(false);
                }
                listener.onDateResult(beginDate, endDate);
                endBtn.setText(endBtnText);
            });
        } else {
            // Presets act as a radio group that can be emptied: the other presets are cleared and
            // the tapped one is toggled.
            if (ArrayUtils.isNotEmpty(itemList)) {
                for (int i = 0; i < itemList.size(); i++) {
                    SelectItemButton2 itemButton2 = itemList.get(i);
                    if (!itemButton2.getTag().equals(tag)) {//单选
                        itemButton2.setIsSelected(false);
                    } else {
                        boolean isSelected = selectItemButton2.toggle();
                        String beginBtnText = "开始时间";
                        String endBtnText = "结束时间";
                        // Both dates are reset first, so toggling a preset off leaves an empty
                        // range: tapping an already selected preset makes toggle return false, the
                        // listener gets (null, null) and both buttons revert to their label text
                        // and unselected look.
                        beginDate = null;
                        endDate = null;
                        if (isSelected) {//是否选中
                            // The preset's label is its DateArray key; index 0 of its list is
                            // taken as the start and index 1 as the end.
                            List<Date> dateList = DateArray.getValueByKey(selectItemButton2.getText());
                            this.beginDate = dateList.get(0);
                            this.endDate = dateList.get(1);

                            beginBtnText = DateTimeUtils.date2String(this.beginDate, "yyyy-MM-dd");
                            endBtnText = DateTimeUtils.date2String(this.endDate, "yyyy-MM-dd");
                        }

                        // The start and end buttons follow the preset, showing its dates as
                        // selected or going back to unselected when it was toggled off.
                        startBtn.setIsSelected(isSelected);
                        endBtn.setIsSelected(isSelected);
                        listener.onDateResult(beginDate, endDate);
                        startBtn.setText(beginBtnText);
                        endBtn.setText(endBtnText);
                    }
                }
            }
        }
    }


}
