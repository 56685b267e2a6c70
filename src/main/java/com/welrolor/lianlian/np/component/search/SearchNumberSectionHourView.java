/*
 * Supplies a base section view with three remaining-count choices: labels from getTitleArray and
 * string min/max pairs from getNumberSpaceArray, matched by index, plus type code 1.
 */
package com.welrolor.lianlian.np.component.search;

import android.content.Context;
import android.util.AttributeSet;

import com.welrolor.lianlian.np.bean.NumberSpace;

/**
 * 选择剩余节数的view
 */

public class SearchNumberSectionHourView extends BaseSearchNumberSectionView {
    private static final String TAG = "SearchNumberSectionHourView";

    public SearchNumberSectionHourView(Context context) {
        super(context);
    }

    public SearchNumberSectionHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String[] getTitleArray() {
        return new String[]{"剩余0节","剩余少于10节","剩余少于20节"};
    }


    @Override
    protected NumberSpace[] getNumberSpaceArray() {

        // Bounds are strings. Every range starts at "0", and the first range is the single value
        // 0.
        return new NumberSpace[]{
                new NumberSpace("0", "0"),
                new NumberSpace("0", "10"),
                new NumberSpace("0", "20")
        };
    }

    @Override
    protected int getType() {
        // Code 1 sets this view apart from the sibling that returns 2; both have identical ranges
        // and differ only in titles and this code.
        return 1;
    }
}
