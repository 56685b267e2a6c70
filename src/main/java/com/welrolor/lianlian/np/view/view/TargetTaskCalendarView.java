/*
 * Shows a horizontal strip of selectable date labels: the twelve months, the last twelve years, or
 * the days of one month. Above the strip sits a header label. Tapping a label highlights it,
 * scrolls it into view and reports year, month and day strings to the listener. The strip stays
 * empty until setCalendarType fills data and builds the labels through initChildView. The result
 * fields hold the last reported selection and are shared by the tap handler and the month popup.
 * In type 3 the header opens a month list, and choosing a month rebuilds the day labels for that
 * month.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.R;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.DateTimeUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TargetTaskCalendarView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "TargetTaskCalendarView";

    private Context mContext;
    private HorizontalScrollView scrollView;
    private LinearLayout llContent, llCurrent;
    private ImageView ivArrow;
    private TextView tvCurrent;
    private List<String> data;
    private int calendarType = 1;//1-月自然日历  2-年自然日历  3-月度自然日历
    private OnDateSelectListener listener;

    /**
     * The results start at the current year, a two-digit month and a two-digit day. Type 3 parses
     * monthResult as an int for the header text and the today check.
     */
    private String yearResult = DateTimeUtils.getCurrentYear() + "";
    private String monthResult = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat("MM"));
    private String dayResult = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat("dd"));

    public TargetTaskCalendarView(Context context) {
        super(context);
        initView(context);
    }

    public TargetTaskCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //设置回调
    public void setOnDateListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        this.mContext = context;
        View parentView = LayoutInflater.from(context).inflate(R.layout.layout_target_task_month_calendar, this);
        scrollView = parentView.findViewById(R.id.scroll_view);
        llContent = parentView.findViewById(R.id.ll_content);
        llCurrent = parentView.findViewById(R.id.ll_current);
        tvCurrent = parentView.findViewById(R.id.tv_current);
        ivArrow = parentView.findViewById(R.id.iv_arrow);
        // The header starts with the current year; type 3 replaces it with the shown month.
        tvCurrent.setText(DateTimeUtils.getCurrentYear() + "");
    }

    //设置日历类型 1-月自然日历  2-年自然日历  3-月度自然日历
    public void setCalendarType(int calendarType) {
        this.calendarType = calendarType;
        if (this.calendarType == 1) {//数据固定，不会变更
            data = ArrayUtils.createList(MONTHS);
        } else if (this.calendarType == 2) {//年，当前12个年透出，根据当前年动态创建
            int currentYear = DateTimeUtils.getCurrentYear();
            // The list runs from oldest to newest and ends at the current year, so for current
            // year Y the first label is Y-11 and the last is Y.
            data = ArrayUtils.createList(new String[]{(currentYear - 11) + "年", (currentYear - 10) + "年", (currentYear - 9) + "年", (currentYear - 8) + "年", (currentYear - 7) + "年", (currentYear - 6) + "年",
                    (currentYear - 5) + "年", (currentYear - 4) + "年", (currentYear - 3) + "年", (currentYear - 2) + "年", (currentYear - 1) + "年", currentYear + "年"});
        } else if (this.calendarType == 3) {//月度，只包含当前月的天数
            SimpleDateFormat timeFormat = new SimpleDateFormat(DateTimePattern.getDateFormat());
            // The labels count the days of the current month, so a 30-day month gives "1日" to
            // "30日".
            int daysOfMonth = DateTimeUtils.getDaysOfMonth(DateTimeUtils.getCurrentTime(timeFormat), timeFormat);
            data = new ArrayList<>();
            for (int i = 1; i < daysOfMonth + 1; i++) {
                data.add(i + "日");
            }
            // Only type 3 shows the arrow and makes the header clickable; onClick sends header
            // clicks to the month popup.
            ivArrow.setVisibility(View.VISIBLE);
            llCurrent.setOnClickListener(this);
        }
        initChildView();
    }

    private void initChildView() {
        // The strip is cleared first because this method also runs again after a popup month
        // choice, and without clearing the labels would pile up.
        llContent.removeAllViews();
        int currentMonth = DateTimeUtils.getCurrentMonth();//当前月
        String currentDay = DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat("d"));//当前日
        for (int i = 0; i < data.size(); i++) {
            String month = data.get(i);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            // The first and last labels get a 12dp outer margin and every inner side gets 6dp, so
            // neighbouring labels sit 12dp apart.
            if (i == 0) {
                layoutParams.setMargins(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(6), 0);
            } else if (i == data.size() - 1) {
                layoutParams.setMargins(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(12), 0);
            } else {
                layoutParams.setMargins(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
            }

            TextView textView = new TextView(mContext);
            if (calendarType == 1) {
                // The label at index i stands for month i+1, and the current month is shown as
                // "本月".
                if (currentMonth == (i + 1)) {
                    textView.setText("本月");
                    textView.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                } else {
                    textView.setText(month);
                    textView.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
                }
            } else if (calendarType == 2) {
                if (StringUtils.equals(DateTimeUtils.getCurrentYear() + "年", month)) {
                    textView.setText("今年");
                    textView.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                } else {
                    textView.setText(month);
                    textView.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
                }
            } else if (calendarType == 3) {
                // The "d" pattern has no leading zero, so day 5 matches "5日". "今日" appears only
                // when that day is listed and the shown month in monthResult is the current month;
                // the year is not compared.
                if (StringUtils.equals(currentDay + "日", month) && DateTimeUtils.getCurrentMonth() == Integer.parseInt(monthResult)) {
                    textView.setText("今日");
                    textView.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                } else {
                    textView.setText(month);
                    textView.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
                }
                tvCurrent.setText(Integer.parseInt(monthResult) + "月");
            }
            // The tag keeps the raw label even when the text reads "本月", "今年" or "今日", because
            // onClick finds the tapped child by its tag.
            textView.setTag(month);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setLayoutParams(layoutParams);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(this);
            llContent.addView(textView);
        }

        //默认平滑滚动至当前项
        LayoutParams layoutParams = (LayoutParams) llCurrent.getLayoutParams();
        if (calendarType == 1) {
            // Scrolling is deferred 5ms so the children have been laid out and getLeft returns
            // real positions. Subtracting 110dp leaves the target that far from the left edge.
            ThreadUtils.runOnUiThreadDelayed(() -> scrollView.smoothScrollTo(llContent.getChildAt(currentMonth - 1).getLeft() - SizeUtils.dp2px(170 - 60), 0), 5);
            layoutParams.width = SizeUtils.dp2px(52);
        } else if (calendarType == 2) {
            // An oversized x is clamped to the maximum scroll, which shows the end of the strip
            // where the current year sits.
            ThreadUtils.runOnUiThreadDelayed(() -> scrollView.smoothScrollTo(99999999, 0), 5);
            layoutParams.width = SizeUtils.dp2px(69);
        } else if (calendarType == 3) {
            // The min keeps the index in range when today is later than the shown month allows.
            // For example, on the 31st with a 30-day month shown, it scrolls to child 29, the
            // "30日" label.
            ThreadUtils.runOnUiThreadDelayed(() -> scrollView.smoothScrollTo(llContent.getChildAt(Math.min(Integer.parseInt(currentDay), llContent.getChildCount()) - 1).getLeft() - SizeUtils.dp2px(170 - 60), 0), 5);
            layoutParams.width = SizeUtils.dp2px(69);
        }
        llCurrent.setLayoutParams(layoutParams);
    }

    /**
     * The popup is built once on first use and reused; toggle shows it or hides it.
     */
    private AttachPopupView popupView;

    private void showPopupView() {
        if (popupView == null) {
            popupView = new XPopup.Builder(getContext())
                    .hasShadowBg(false) // 是否显示半透明灰色投影，默认显示
                    .isClickThrough(true) //点击透传
                    .atView(llCurrent)
                    .offsetY(SizeUtils.dp2px(4))
                    .asAttachList(MONTHS, null,
                            (position, text) -> {
                                tvCurrent.setText(text);
                                // Only type 3 reports a month choice; the day picked earlier is
                                // kept when the chosen month has it.
                                if (listener != null && calendarType == 3) {
                                    // position is 0-based, so position 2 becomes month "03".
                                    monthResult = MONTHS[position];
                                    if (position + 1 < 10) {
                                        monthResult = "0" + (position + 1);
                                    } else {
                                        monthResult = (position + 1) + "";
                                    }
                                    Calendar calendar = Calendar.getInstance();
                                    // Calendar months are 0-based, so position is used directly.
                                    // Day 1 avoids rolling into the next month when today's day
                                    // exceeds the chosen month's length.
                                    calendar.set(Integer.parseInt(yearResult), position, 1);
                                    int daysOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                                    data = new ArrayList<>();
                                    for (int i = 1; i < daysOfMonth + 1; i++) {
                                        data.add(i + "日");
                                    }
                                    initChildView();
                                    // The kept day is clamped to the new month's length, so day 31
                                    // becomes "29" for a 29-day February of yearResult.
                                    if (Integer.parseInt(dayResult) > daysOfMonth) {
                                        dayResult = daysOfMonth + "";
                                    }
                                    listener.onDateSelect(yearResult, monthResult, dayResult);
                                }
                            }, R.layout.layout_attach_popup_list_max_5, R.layout.item_attach_popup_list
                    );
        }
        popupView.toggle();
    }

    @Override
    public void onClick(View v) {
        // Day, month and year labels are TextViews, while the header is a LinearLayout and is
        // handled by the id branch.
        if (v instanceof TextView) {
            for (int i = 0; i < llContent.getChildCount(); i++) {
                TextView childAt = (TextView) llContent.getChildAt(i);
                // Only the matching child gets the theme colour and every other child turns grey,
                // so a "本月" or "今日" label loses its highlight once another label is tapped.
                if (StringUtils.equals((String) childAt.getTag(), (String) v.getTag())) {
                    int index = i;
                    ThreadUtils.runOnUiThreadDelayed(() -> scrollView.smoothScrollTo(llContent.getChildAt(index).getLeft() - SizeUtils.dp2px(170 - 60), 0), 5);
                    childAt.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                    //3个参数分别代表 年、月、天
                    if (listener != null) {
                        // Type 2 takes the year from the tag, so "2020年" becomes "2020". Other
                        // types reset the year to the current year on each tap.
                        yearResult = calendarType == 2 ? ((String) v.getTag()).replace("年", "") : DateTimeUtils.getCurrentYear() + "";
                        if (calendarType == 1) {
                            // Index i maps to month i+1 with zero padding, so i=8 gives "09".
                            if (i + 1 < 10) {
                                monthResult = "0" + (i + 1);
                            } else {
                                monthResult = (i + 1) + "";
                            }
                            listener.onDateSelect(yearResult, monthResult, dayResult);
                        } else if (calendarType == 3) {
                            if (i + 1 < 10) {
                                dayResult = "0" + (i + 1);
                            } else {
                                dayResult = (i + 1) + "";
                            }
                            listener.onDateSelect(yearResult, monthResult, dayResult);
                        } else {
                            // Type 2 reports an empty day and keeps the last monthResult
                            // unchanged.
                            listener.onDateSelect(yearResult, monthResult, "");
                        }
                    }
                } else {
                    childAt.setTextColor(ResourceUtils.getColor(R.color.textColor929BAB));
                }
            }
        } else if (v.getId() == llCurrent.getId()) {
            showPopupView();
        }
    }

    public interface OnDateSelectListener {
        void onDateSelect(String year, String month, String day);
    }

    /**
     * These labels fill the type 1 strip and the type 3 month popup.
     */
    public static final String[] MONTHS = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
}
