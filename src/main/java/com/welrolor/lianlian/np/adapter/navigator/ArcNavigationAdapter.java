/*
 * Builds tab titles from the inherited fragment list and pairs them with a custom arc indicator.
 * Normal and selected titles share one color and differ only in weight and size: 16 when selected
 * and 15 otherwise. Every call to getIndicator returns a new ArcPagerIndicator, and none of the
 * inherited indicator fields are passed to it.
 */
package com.welrolor.lianlian.np.adapter.navigator;

import android.content.Context;
import android.graphics.Typeface;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.component.navigator.ArcPagerIndicator;
import com.welrolor.lianlian.np.component.navigator.ISimplePagerTitleView;
import com.welrolor.utils.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ArcNavigationAdapter extends BaseNavigatorAdapter {

    private static final String TAG = "CoachHomePageNavigationAdapter";

    public ArcNavigationAdapter() {
        // Both colors come from the same resource, so selection shows only through bold type and
        // the one-unit size change.
        mNormalTextColor = ResourceUtils.getColor(R.color.textColor);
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
        simplePagerTitleView.setSelectedTextSize(16f);
        simplePagerTitleView.setNormalTextSize(15f);
        // A click passes the tab index to the inherited listener, which must be set before any tab
        // is clicked.
        simplePagerTitleView.setOnClickListener(view -> listener.onTabClick(index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator receives only the context, so the base adapter's indicator settings, such
        // as indicatorColor, have no effect here.
        return new ArcPagerIndicator(context);
    }
}
