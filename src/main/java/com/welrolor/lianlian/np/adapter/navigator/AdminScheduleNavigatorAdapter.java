/*
 * Builds one bold SimplePagerTitleView per tab from the inherited fragment list, switching between
 * the normal color and the theme color on selection. getIndicator is not overridden, so the
 * indicator comes from BaseNavigatorAdapter.
 */
package com.welrolor.lianlian.np.adapter.navigator;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.utils.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AdminScheduleNavigatorAdapter extends BaseNavigatorAdapter {

    private static final String TAG = "TopNavigatorAdapter";

    public AdminScheduleNavigatorAdapter() {
        // Both colors are resolved once here and read by every title view built later.
        mNormalTextColor = ResourceUtils.getColor(R.color.textColor6);
        mSelectTextColor = ResourceUtils.getColor(R.color.themeColor);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // index must be within mFragmentList, and the tab text is that entry's getTitle.
        simplePagerTitleView.setText(mFragmentList.get(index).getTitle());
        simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setNormalColor(mNormalTextColor);
        simplePagerTitleView.setSelectedColor(mSelectTextColor);
        // The inherited textSize is applied in dip units, so it scales with screen density but not
        // with the user's font scale.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // A click passes the tab index to the inherited listener, which must be set before any tab
        // is clicked.
        simplePagerTitleView.setOnClickListener(view -> listener.onTabClick(index));
        return simplePagerTitleView;
    }
}
