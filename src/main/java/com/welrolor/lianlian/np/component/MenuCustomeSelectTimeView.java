/*
 * A dropdown panel for time filtering: one group of text buttons picks a date type (dataflag),
 * another picks a range (timeRange), and a date picker shown only for the custom range gives
 * explicit bounds. setViewGroup must run first, because it inflates the panel and wires every
 * button to onClick. On confirm, getTimeMap checks that both choices are made, turns the range
 * into start and end strings in pattern, and the listener receives that map as JSON. setDefaultVal
 * reads the same JSON keys back and restores the highlights, and clearSelected resets the choices.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.lianlian.np.component.search.SearchDatePickerView;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MenuCustomeSelectTimeView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "MenuSingleSelectView";
    /**
     * Panel inflated by initView and returned by getView; it stays null until setViewGroup is
     * called.
     */
    private View view;
    private ViewGroup viewGroup;
    private OnSingleItemClickListener listener;
    private String defaultVal;
    /**
     * Format for every date string that getTimeMap produces and for the picker's default time.
     */
    private String pattern = "yyyy-MM-dd";
    /**
     * Chosen date type, one of transfer_time, ctime, last_call_time or next_contact_time; an empty
     * string means none.
     */
    private String dataflag = "";
    /**
     * Chosen range, one of today, yesterday, three_days, this_week or custom; an empty string
     * means none.
     */
    private String timeRange = "";
    private String timeStart;
    private String timeEnd;
    private SearchDatePickerView dateSelectView;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // A null map means validation failed and a toast has already been shown, so the
            // listener is not called.
            Map<String, String> timeMap = getTimeMap();
            if (timeMap == null) {
                return;
            }
            // The JSON sent to the listener comes from a second getTimeMap call, which works out
            // the date strings again.
            listener.onClickListener(GsonUtils.toJson(getTimeMap()));
        } else if (v.getId() == R.id.tv_cancel) {
            clearSelected();
        } else if (v.getId() == R.id.tv_transfer_time) {
            setDataflag(v, "transfer_time");
        } else if (v.getId() == R.id.tv_ctime) {
            setDataflag(v, "ctime");
        } else if (v.getId() == R.id.tv_last_call_time) {
            setDataflag(v, "last_call_time");
        } else if (v.getId() == R.id.tv_next_contact_time) {
            setDataflag(v, "next_contact_time");
        } else if (v.getId() == R.id.tv_today) {
            setTimeRange(v, "today");
        } else if (v.getId() == R.id.tv_yesterday) {
            setTimeRange(v, "yesterday");
        } else if (v.getId() == R.id.tv_three_days) {
            setTimeRange(v, "three_days");
        } else if (v.getId() == R.id.tv_this_week) {
            setTimeRange(v, "this_week");
        } else if (v.getId() == R.id.tv_custom) {
            setTimeRange(v, "custom");
        }
    }

    private void setTimeRange(View v, String value) {
        // Only one range button is highlighted at a time: all TextView children of the range row
        // are reset before the clicked one takes the theme colour.
        clearTimeRangeTextColors();
        timeRange = value;
        if (v instanceof TextView) {
            ((TextView) v).setTextColor(ResourceUtils.getColor(R.color.themeColor));
        }
        // The picker is visible only while custom is the chosen range; picking any other range
        // hides it again.
        if (v.getId() == R.id.tv_custom) {
            Log.w(TAG, "setTimeRange: " + GsonUtils.toJson(dateSelectView.getValue()));
            Log.w(TAG, "setTimeRange: " + dateSelectView.getValue());
            dateSelectView.setVisibility(View.VISIBLE);
        } else {
            dateSelectView.setVisibility(View.GONE);
        }
    }

    public void setOnSingleItemClickListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    public MenuCustomeSelectTimeView(Context context) {
        super(context);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        initView();
    }

    public View getView() {
        return view;
    }

    public void initView() {
        // The parent supplies layout params only; attachToRoot is false, so the caller adds
        // getView() where it needs it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_custome_single_select_time, viewGroup, false);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_transfer_time).setOnClickListener(this);
        view.findViewById(R.id.tv_ctime).setOnClickListener(this);
        view.findViewById(R.id.tv_last_call_time).setOnClickListener(this);
        view.findViewById(R.id.tv_next_contact_time).setOnClickListener(this);
        view.findViewById(R.id.tv_today).setOnClickListener(this);
        view.findViewById(R.id.tv_yesterday).setOnClickListener(this);
        view.findViewById(R.id.tv_three_days).setOnClickListener(this);
        view.findViewById(R.id.tv_this_week).setOnClickListener(this);
        view.findViewById(R.id.tv_custom).setOnClickListener(this);
        LinearLayout layout = view.findViewById(R.id.ll_time_range);
        // A new picker is created on each initView call and appended to the range row, after the
        // range buttons. It starts hidden and is shown only by the custom range.
        SearchDatePickerView dateSelectView = new SearchDatePickerView(getContext());
        this.dateSelectView = dateSelectView;
        dateSelectView.setTitle("");
        dateSelectView.setItemSize(SelectViewManager.ItemSize.SMALL);
        dateSelectView.setSelectedStyle(SelectViewManager.SelectedStyle.NORMAL);
        dateSelectView.setProperty("");
        // The picker opens its date selection inside this container of the panel and not inside
        // its own view.
        dateSelectView.setDatePickerParent(view.findViewById(R.id.ll_date_picker_parent));
        dateSelectView.setDefaultTime(GsonUtils.fromJson("", TimeSpace.class), pattern);
        dateSelectView.setFlowLayoutVisibility(View.GONE);
        dateSelectView.setVisibility(View.GONE);
        layout.addView(dateSelectView);
    }


    private void setDataflag(View v, String value) {
        // Works like setTimeRange for the date-type row: reset every type button, then highlight
        // the clicked one. The cast needs v to be a TextView.
        clearTimeTypeTextColors();
        ((TextView) v).setTextColor(ResourceUtils.getColor(R.color.themeColor));
        dataflag = value;
    }

    private void clearTimeTypeTextColors() {
        LinearLayout layout = view.findViewById(R.id.ll_time_type);
        // Returns quietly when the inflated layout has no such row.
        if (layout == null) {
            return;
        }
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layout.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextColor(ResourceUtils.getColor(R.color.textColor4));
            }
        }
    }

    private void clearTimeRangeTextColors() {
        // The loop changes only TextView children, so the picker added to this row keeps its look.
        LinearLayout layout = view.findViewById(R.id.ll_time_range);
        if (layout == null) {
            return;
        }
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layout.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView) childAt).setTextColor(ResourceUtils.getColor(R.color.textColor4));
            }
        }
    }



    public void setDefaultVal(String defaultVal) {
        Log.w(TAG, "setDefaultVal: " + defaultVal);
        Log.w(TAG, "setDefaultValview: " + view);
        // Expects a JSON object with the keys dataflag, timeRange, timeStart and timeEnd, the
        // shape that getTimeMap builds. Missing keys come back as null.
        Map<String, String> timeMap = GsonUtils.fromJson(defaultVal, new TypeToken<Map<String, String>>() {
        }.getType());
        clearTimeTypeTextColors();
        clearTimeRangeTextColors();
        // Both highlight groups are already cleared, so a null parse result or an empty dataflag
        // leaves the panel with nothing highlighted.
        if (timeMap != null) {
            dataflag = timeMap.get("dataflag");
            timeRange = timeMap.get("timeRange");
            timeStart = timeMap.get("timeStart");
            timeEnd = timeMap.get("timeEnd");
            if (StringUtils.isNotEmpty(dataflag)) {
                // Each stored value is turned back into its button, e.g. dataflag last_call_time
                // finds tv_last_call_time, and the button is highlighted again.
                setDataflag(getViewByStringId(dataflag), dataflag);
                setTimeRange(getViewByStringId(timeRange), timeRange);
            }
        }
    }

    public View getViewByStringId(String id) {
        if (view == null) {
            Log.e(TAG, "getViewByStringId: view 尚未初始化");
            return null;
        }
        // The id name is built by convention, e.g. three_days becomes tv_three_days; getIdentifier
        // returns 0 when no such id resource exists.
        String idName = "tv_" + id;
        int resId = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (resId == 0) {
            Log.e(TAG, "getViewByStringId: 未找到对应的ID：" + id);
            return null;
        }
        return view.findViewById(resId);
    }

    public Map<String, String> getTimeMap() {
        Map<String, String> map = new HashMap<>();
        String dayBeginStr = DateTimeUtils.getDayBeginStr(pattern);
        String beginDayOfYesterdayStr = DateTimeUtils.getBeginDayOfYesterdayStr(pattern);

        // Date type and range must be chosen together, and the range-without-type case is checked
        // first. When neither is chosen, both checks pass and the switch falls to default.
        if (StringUtils.isNotEmpty(timeRange) && StringUtils.isEmpty(dataflag)) {
            ToastUtils.showMessage("请选择日期类型后再尝试");
            return null;
        }
        if (StringUtils.isNotEmpty(dataflag) && StringUtils.isEmpty(timeRange)) {
            ToastUtils.showMessage("请选择日期后再尝试");
            return null;
        }
        // timeRange can be null after setDefaultVal reads a JSON without that key; mapping null to
        // an empty string sends it to default.
        switch (timeRange == null ? "" : timeRange) {
            case "today":
                // Today and yesterday are single-day spans, so start and end are the same string,
                // e.g. both today's date in yyyy-MM-dd.
                timeStart = dayBeginStr;
                timeEnd = dayBeginStr;
                break;
            case "yesterday":
                timeStart = beginDayOfYesterdayStr;
                timeEnd = beginDayOfYesterdayStr;
                break;
            case "three_days":
                // Three days and this week run from their first day up to the start of today.
                timeStart = DateTimeUtils.getStartOfLast3DaysStr(pattern);
                timeEnd = dayBeginStr;
                break;
            case "this_week":
                timeStart = DateTimeUtils.getBeginDayOfWeekStr(pattern);
                timeEnd = dayBeginStr;
                break;
            case "custom":
                // The bounds come from the picker's JSON value parsed into a TimeSpace. An empty
                // start or end cancels the confirm with a toast.
                TimeSpace timeSpace = GsonUtils.fromJson(dateSelectView.getValue(), TimeSpace.class);
                timeStart = timeSpace.getStartTime();
                timeEnd = timeSpace.getEndTime();
                if (StringUtils.isEmpty(timeStart) || StringUtils.isEmpty(timeEnd)) {
                    ToastUtils.showMessage("请选择时间范围后再尝试");
                    return null;
                }
                break;
            // With no range, timeStart and timeEnd keep their current values: empty after
            // clearSelected, or whatever setDefaultVal restored.
            default:
                break;
        }
        map.put("timeStart", timeStart);
        map.put("timeEnd", timeEnd);
        map.put("dataflag", dataflag);
        map.put("timeRange", timeRange);
        return map;
    }


    /**
     * Does nothing before the view is inflated. The picker's own value and visibility are left as
     * they are.
     */
    public void clearSelected() {
        if (view != null) {
            dataflag = "";
            timeRange = "";
            timeStart = "";
            timeEnd = "";
            clearTimeRangeTextColors();
            clearTimeTypeTextColors();
        }
    }


    /**
     * Called on confirm with the JSON form of getTimeMap's result.
     */
    public interface OnSingleItemClickListener {
        public void onClickListener(String value);
    }
}
