/*
 * Offers three look-back windows to SearchDatePickerView, with titles and TimeSpace ranges matched
 * by index. Each range runs from the start of the day 7, 14 or 30 days back to the end of today.
 * Bounds are formatted with the inherited pattern and recomputed on each call.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;

import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.utils.DateTimeUtils;

public class SearchSignClassDatePickerView extends SearchDatePickerView {
    private static final String TAG = "SearchSignClassDatePick";

    public SearchSignClassDatePickerView(Context context) {
        super(context);
        initView(context);
    }

    public SearchSignClassDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected String[] getTitleArray() {
        return new String[]{"7天内已签课","14天内已签课","30天内已签课"};
    }


    @Override
    protected TimeSpace[] getTimeSpaceArray() {

        // All three ranges share the same end, so only the start differs between the choices.
        return new TimeSpace[]{
                new TimeSpace(DateTimeUtils.getBeginOfLast7Day(pattern), DateTimeUtils.getDayEndStr(pattern)),
                new TimeSpace(DateTimeUtils.getBeginOfLast14Day(pattern), DateTimeUtils.getDayEndStr(pattern)),
                new TimeSpace(DateTimeUtils.getBeginOfLast30Day(pattern), DateTimeUtils.getDayEndStr(pattern)),
        };
    }
}
