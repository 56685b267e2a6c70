/*
 * Supplies the expiry-window choices for a date picker whose selection logic lives in
 * SearchDatePickerView. getTitleArray gives six labels and getTimeSpaceArray gives six day ranges,
 * matched by index. The first three ranges start today and reach forward, and the last three lie
 * wholly in the past and end yesterday. All ranges are recomputed from the current date each time
 * the array is requested.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welrolor.context.constant.DateTimePattern;
import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.DateTimeUtils;

public class SearchEffectiveDatePickerView extends SearchDatePickerView implements SelectViewManager, View.OnClickListener {
    private static final String TAG = "SearchUnSignClassDatePi";

    public SearchEffectiveDatePickerView(Context context) {
        super(context);
        // initView is inherited, and both constructors call it only after super has built the
        // base.
        initView(context);
    }

    public SearchEffectiveDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected String[] getTitleArray() {
        // The order must match getTimeSpaceArray entry for entry, because reordering only one
        // array pairs labels with the wrong range.
        return new String[]{"7天内过期","14天内过期","30天内过期",
                "已过期7天内","已过期14天内","已过期30天内"};
    }


    @Override
    protected TimeSpace[] getTimeSpaceArray() {

        // Each bound is today's date, formatted with the shared date pattern and shifted by a day
        // offset. Example: the first entry uses offsets 0 and 6, seven dates counting today, and
        // the fourth uses -7 and -1, the seven days before today.
        return new TimeSpace[]{
                new TimeSpace(DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), 0),
                        DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), 6)),
                new TimeSpace(DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), 0),
                        DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), 13)),
                new TimeSpace(DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), 0),
                        DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), 29)),
                new TimeSpace(DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), -7),
                        DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), -1)),
                new TimeSpace(DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), -14),
                        DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), -1)),
                new TimeSpace(DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), -30),
                        DateTimeUtils.getAddDate(DateTimeUtils.getCurrentTime(DateTimePattern.getDateFormat()), -1))
        };
    }
}
