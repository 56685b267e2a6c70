/*
 * Builds tab titles and a line indicator for a pager from the inherited fragment list. Titles keep
 * size 14 in both states and change only color and weight on selection. An indicator is returned
 * only when the inherited isShowIndicator flag is on. It is fitted to the title text unless a
 * nonzero indicatorWidth fixes its width.
 */
package com.welrolor.lianlian.np.adapter.navigator;

import android.content.Context;
import android.graphics.Typeface;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.component.navigator.ISimplePagerTitleView;
import com.welrolor.utils.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AdminTargetTaskNavigatorAdapter extends BaseNavigatorAdapter {
    private static final String TAG = "TopNavigatorAdapter";

    public AdminTargetTaskNavigatorAdapter() {
        // The normal and selected colors are read once here and reused for every title.
        mNormalTextColor = ResourceUtils.getColor(R.color.textColor707784);
        mSelectTextColor = ResourceUtils.getColor(R.color.textColor);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ISimplePagerTitleView simplePagerTitleView = new ISimplePagerTitleView(context);
        simplePagerTitleView.setText(mFragmentList.get(index).getTitle());
        simplePagerTitleView.setSelectedTypeface(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalTypeface(Typeface.DEFAULT);
        simplePagerTitleView.setNormalColor(mNormalTextColor);
        simplePagerTitleView.setSelectedColor(mSelectTextColor);
        // Selected and normal sizes are equal, so the selected tab stands out only by bold type
        // and color.
        simplePagerTitleView.setSelectedTextSize(14f);
        simplePagerTitleView.setNormalTextSize(14f);
        // A click passes the tab index to the inherited listener.
        simplePagerTitleView.setOnClickListener(view -> listener.onTabClick(index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // When the flag is off, the null return means no indicator view is supplied to the
        // navigator.
        if (isShowIndicator) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // indicatorColor, indicatorWidth and indicatorYOffset are all fields of the base
            // adapter.
            indicator.setColors(indicatorColor);
            // MODE_WRAP_CONTENT sizes the line to the title text.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);


            // Zero means no fixed width was set. Any other value switches to MODE_EXACTLY, which
            // uses exactly that width.
            if (indicatorWidth != 0) {
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(indicatorWidth);
            }

            // A line height of 9 pixels with a zero round radius gives a flat bar with square
            // ends.
            indicator.setLineHeight(9f);
            indicator.setYOffset(indicatorYOffset);
            indicator.setRoundRadius(0f);

            return indicator;
        }
        return null;
    }
}
