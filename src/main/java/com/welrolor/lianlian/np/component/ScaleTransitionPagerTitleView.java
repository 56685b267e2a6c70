/*
 * A pager title that adds scaling and bold text to its parent's color fade. While a page is
 * entered, its title grows from mMinScale to full size and turns bold. While it is left, the title
 * shrinks back and returns to the normal typeface.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);    // 实现颜色渐变
        // The scale runs linearly with enterPercent. For mMinScale 0.75 and enterPercent 0.5 it
        // gives 0.75 + 0.25 × 0.5 = 0.875, and 1.0 at full entry.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);

        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);    // 实现颜色渐变
        // The mirror of onEnter: leavePercent 0 gives 1.0, 0.5 gives 0.875 and 1 gives 0.75 when
        // mMinScale is 0.75.
        setScaleX((mMinScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((mMinScale - 1.0f) * leavePercent + 1.0f);

        setTypeface(Typeface.DEFAULT);
    }

    public float getMinScale() {
        return mMinScale;
    }

    /**
     * The new value is used from the next onEnter or onLeave call; the current scale is not
     * changed.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

}
