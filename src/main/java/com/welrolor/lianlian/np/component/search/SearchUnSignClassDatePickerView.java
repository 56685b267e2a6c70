/*
 * Supplies three look-back choices to SearchDatePickerView, with labels and ranges matched by
 * index. The ranges are built exactly as in SearchSignClassDatePickerView, from the start of the
 * day 7, 14 or 30 days back to the end of today, so the two pickers differ only in their titles.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welrolor.lianlian.np.bean.TimeSpace;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.DateTimeUtils;

public class SearchUnSignClassDatePickerView extends SearchDatePickerView implements SelectViewManager, View.OnClickListener {
    private static final String TAG = "SearchUnSignClassDatePi";

    public SearchUnSignClassDatePickerView(Context context) {
        super(context);
        initView(context);
    }

    public SearchUnSignClassDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    protected String[] getTitleArray() {
        // Reordering these labels requires the same change in getTimeSpaceArray.
        return new String[]{"超过7天未签课","超过14天未签课","超过30天未签课"};
    }


    @Override
    protected TimeSpace[] getTimeSpaceArray() {

        // Bounds use the inherited pattern and are recomputed on every call, so they follow the
        // current date.
        return new TimeSpace[]{
                new TimeSpace(DateTimeUtils.getBeginOfLast7Day(pattern), DateTimeUtils.getDayEndStr(pattern)),
                new TimeSpace(DateTimeUtils.getBeginOfLast14Day(pattern), DateTimeUtils.getDayEndStr(pattern)),
                new TimeSpace(DateTimeUtils.getBeginOfLast30Day(pattern), DateTimeUtils.getDayEndStr(pattern)),
        };
    }
}
