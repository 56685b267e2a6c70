/*
 * Has the same shape as the hour-based variant: three labelled string ranges for a base section
 * view, matched by index, with type code 2.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;

import com.welrolor.lianlian.np.bean.NumberSpace;

/**
 * 选择剩余次数的view
 */

public class SearchNumberSectionTimeView extends BaseSearchNumberSectionView {
    private static final String TAG = "SearchNumberSectionHourView";

    public SearchNumberSectionTimeView(Context context) {
        super(context);
    }

    public SearchNumberSectionTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] getTitleArray() {
        return new String[]{"剩余0次","剩余少于10次","剩余少于20次"};
    }


    @Override
    protected NumberSpace[] getNumberSpaceArray() {

        // The ranges equal the hour variant's: 0 to 0, 0 to 10 and 0 to 20.
        return new NumberSpace[]{
                new NumberSpace("0", "0"),
                new NumberSpace("0", "10"),
                new NumberSpace("0", "20")
        };
    }

    @Override
    protected int getType() {
        // Type code 2 is what separates this selection from the hour view's, which returns 1.
        return 2;
    }
}
