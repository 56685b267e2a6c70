/*
 * Pager title that keeps its parent's colour blending and also scales itself between 82% and full
 * size as its page is entered or left, always using a bold typeface.
 */
package com.welrolor.lianlian.np.component.navigator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private final float mMinScale = 0.82f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    // 进入
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);   // 实现颜色渐变
        // Grows linearly: enterPercent 0 gives 0.82, 0.5 gives 0.91 and 1 gives 1.0.
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);    // 实现颜色渐变
        // Mirror of onEnter: leavePercent 1 shrinks the title back to 0.82.
        float scale = 1.0f - (1.0f - mMinScale) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
