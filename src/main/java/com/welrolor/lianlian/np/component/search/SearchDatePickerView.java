/*
 * Shows a date-range search filter: quick-pick chips for today, yesterday, this week and last week
 * above a SelectStartEndTimeView that holds the actual range. The chosen range is a TimeSpace kept
 * here and pushed into the start/end view through setDefaultTime, while getValue reads back from
 * that view. Chip titles and ranges are paired by index through getTitleArray and
 * getTimeSpaceArray, which subclasses may override. The highlighted chip is recomputed from
 * timeSpace each time the chips are rebuilt, and the chips are first built only once a posted
 * callback has read the flow layout's width.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.phone.component.customfield.SelectItemTextView;
import com.welrolor.phone.component.customfield.base.ItemLinearLayout;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.StringUtils;

public class SearchDatePickerView extends ItemLinearLayout implements SelectViewManager, View.OnClickListener {

    protected ItemSize itemSize = defaultItemSize;
    protected SelectedStyle selectedStyle = defaultSelectedStyle;
    private static final String TAG = "SearchDateSelectView";
    protected FlowLinearLayout flowLinearLayout;
    protected int flowLinearLayoutWidth = 0;
    protected SelectStartEndTimeView selectStartEndTimeView;
    protected Context context;
    /**
     * Title of the highlighted chip, or empty; set by clicks and by judgeDateTime.
     */
    protected String deft;
    protected TimeSpace timeSpace;
    /**
     * Date format passed to DateTimeUtils when building preset ranges; null until setDefaultTime
     * is called.
     */
    protected String pattern;

    public SearchDatePickerView(Context context) {
        super(context);
        initView(context);
    }

    public SearchDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    protected String[] getTitleArray() {
        return new String[]{"今天", "昨天", "本周", "上周"};
    }


    /**
     * Recomputed on every call from DateTimeUtils and pattern; each entry pairs with the title at
     * the same index.
     */
    protected TimeSpace[] getTimeSpaceArray() {
        return new TimeSpace[]{
                new TimeSpace(DateTimeUtils.getDayBeginStr(pattern), DateTimeUtils.getDayEndStr(pattern)),
                new TimeSpace(DateTimeUtils.getBeginDayOfYesterdayStr(pattern), DateTimeUtils.getEndDayOfYesterdayStr(pattern)),
                new TimeSpace(DateTimeUtils.getBeginDayOfWeekStr(pattern), DateTimeUtils.getEndDayOfWeekStr(pattern)),
                new TimeSpace(DateTimeUtils.getBeginDayOfLastWeekStr(pattern), DateTimeUtils.getEndDayOfLastWeekStr(pattern)),
        };
    }

    @Override
    public ItemLinearLayout setTitle(String title) {
        if (tvTitle != null) {
            // An empty title hides the whole title row instead of showing blank text; title must
            // not be null, and nothing happens when tvTitle is null.
            if (title.isEmpty()) {
                View titleLayout = findViewById(R.id.rl_title);
                titleLayout.setVisibility(GONE);
            } else {
                tvTitle.setText(title);
            }
        }
        return this;
    }

    @Override
    public void setItemSize(ItemSize itemSize) {
        // Only the flow layout's spacing changes here; chips pick up the new size and width the
        // next time initTimeView runs. Sizes other than SMALL and BIG use the flow spacing.
        this.itemSize = itemSize;
        if (itemSize == ItemSize.SMALL) {
            flowLinearLayout.setHorizontal_Space(SelectViewManager.smallHorizontalSpace);
            flowLinearLayout.setVertical_Space(SelectViewManager.smallVerticalSpace);
        } else if (itemSize == ItemSize.BIG) {
            flowLinearLayout.setHorizontal_Space(SelectViewManager.bigHorizontalSpace);
            flowLinearLayout.setVertical_Space(SelectViewManager.bigVerticalSpace);
        } else {
            flowLinearLayout.setHorizontal_Space(SelectViewManager.flowHorizontalSpace);
            flowLinearLayout.setVertical_Space(SelectViewManager.flowVerticalSpace);
        }
    }

    @Override
    public void setSelectedStyle(SelectedStyle selectedStyle) {
        this.selectedStyle = selectedStyle;
    }

    @Override
    public void clearSelected() {
        // deft is emptied before rebuilding because judgeDateTime only ever sets it and never
        // clears it.
        timeSpace = new TimeSpace("", "");
        deft = "";
        initTimeView();
        setDefaultTime(timeSpace, pattern);
    }

    @Override
    public String getValue() {
        // The value comes from the start/end view, not from timeSpace, so it reflects whatever
        // that view holds.
        return selectStartEndTimeView.getValue();
    }

    protected void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search_date_select_view, this);
        flowLinearLayout = view.findViewById(R.id.fll_root);
        tvTitle = view.findViewById(R.id.tv_title);
        selectStartEndTimeView = view.findViewById(R.id.select_start_end_time_view);
        vLine = view.findViewById(R.id.v_line);

        getFlowLinearLayoutActualWidth();
    }


    /**
     * 获取flowLinearLayout的宽度
     */
    protected void getFlowLinearLayoutActualWidth() {
        flowLinearLayout.measure(0, 0);
        // flowLinearLayoutWidth stays 0 until this callback runs, and chips built before then size
        // themselves from that 0.
        flowLinearLayout.post(() -> {
            flowLinearLayoutWidth = flowLinearLayout.getMeasuredWidth();
            initTimeView();
        });
    }

    protected void initTimeView() {
        // Updates deft from timeSpace before the chips are drawn so the matching preset shows as
        // selected.
        judgeDateTime();
        flowLinearLayout.removeAllViews();
        for (String title : getTitleArray()) {
            //设置SelectItemView
            SelectItemTextView itemView = new SelectItemTextView(context);
            itemView.setSelectedStyle(selectedStyle);
            itemView.setItemSize(itemSize);
            itemView.setText(title);
            itemView.setTag(title);
            if (itemSize == ItemSize.SMALL) {
                // If the width is 1000 and smallHorizontalSpace is 20, each SMALL chip is (1000 -
                // 60)/4 = 235 wide, four per line; BIG fits three per line.
                itemView.setWidth((flowLinearLayoutWidth - SelectViewManager.smallHorizontalSpace * 3) / 4);
            } else if (itemSize == ItemSize.BIG) {
                itemView.setWidth((flowLinearLayoutWidth - SelectViewManager.bigHorizontalSpace * 2) / 3);
            }
            itemView.setISelected(StringUtils.equals(title, deft));
            itemView.setOnClickListener(this);
            flowLinearLayout.addView(itemView);
        }
    }

    public void setDatePickerParent(LinearLayout linearLayout) {
        selectStartEndTimeView.setDatePickerParent(linearLayout);
    }

    public void setFlowLayoutVisibility(int visibility) {
        if (flowLinearLayout != null) {
            flowLinearLayout.setVisibility(visibility);
        }
    }

    /**
     * Stores the range and pattern, redraws the chips and hands the same range object to the
     * start/end view.
     */
    public void setDefaultTime(TimeSpace timeSpace, String pattern) {
        this.timeSpace = timeSpace;
        this.pattern = pattern;
        initTimeView();
        selectStartEndTimeView.setDefaultTime(timeSpace, pattern);
    }

    /**
     * Maps a title to its preset range and applies it; an empty title clears to an empty
     * TimeSpace. When titles repeat the last match wins, and an unknown title keeps the current
     * range.
     */
    public void onClick(String defaultVal) {
        if (StringUtils.isEmpty(defaultVal)) {
            timeSpace = new TimeSpace("", "");
        } else {
            for (int i = 0; i < getTitleArray().length; i++) {
                if (StringUtils.equals(defaultVal, getTitleArray()[i])) {
                    timeSpace = getTimeSpaceArray()[i];
                }
            }
        }
        setDefaultTime(timeSpace, pattern);
    }

    /**
     * Sets deft to the title of the last preset equal to timeSpace; if none matches, deft keeps
     * its previous value.
     */
    protected void judgeDateTime() {
        if (timeSpace != null) {
            for (int i = 0; i < getTimeSpaceArray().length; i++) {
                if (timeSpace.equals(getTimeSpaceArray()[i])) {
                    deft = getTitleArray()[i];
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        SelectItemTextView selectItemTextView = (SelectItemTextView) v;
        String val = (String) selectItemTextView.getTag();
        int count = flowLinearLayout.getChildCount();
        if (count != 0) {
            for (int i = 0; i < flowLinearLayout.getChildCount(); i++) {
                SelectItemTextView childAt = (SelectItemTextView) flowLinearLayout.getChildAt(i);
                if (!StringUtils.equals(val, (String) childAt.getTag())) {
                    childAt.setISelected(false);
                } else {
                    if (StringUtils.equals(val, deft)) {
                        deft = "";
                        childAt .setISelected(false);
                    } else {
                        deft = val;
                        selectItemTextView.setISelected(true);
                    }
                }
            }
        }
        onClick(deft);
    }
}
