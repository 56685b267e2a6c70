/*
 * Builds plain text tab titles for the top navigator, colored from the inherited normal and
 * selected colors and sized by the inherited textSize. Each title is the tab's own title text,
 * parsed as HTML, with an optional bracketed count in a small font taken from the inherited count
 * map. Titles use the scale transition view unless setScaleTransitionTitleView(false) is called,
 * and that call rebuilds them.
 */
package com.welrolor.lianlian.np.adapter.navigator;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.TypedValue;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.component.navigator.ScaleTransitionPagerTitleView;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.Utils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class TopNavigatorAdapter extends BaseNavigatorAdapter {
    private static final String TAG = "TopNavigatorAdapter";
    private boolean isScaleTransitionTitleView = true;

    public TopNavigatorAdapter() {
        this.mNormalTextColor = ResourceUtils.getColor(R.color.textColor6);
        this.mSelectTextColor = ResourceUtils.getColor(R.color.themeColor);
    }

    /**
     * Calls notifyDataSetChanged so existing titles are rebuilt with the chosen view type.
     */
    public void setScaleTransitionTitleView(boolean scaleTransitionTitleView) {
        isScaleTransitionTitleView = scaleTransitionTitleView;
        notifyDataSetChanged();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // The scale transition view replaces the plain one created above, and both are configured
        // the same way below.
        if (isScaleTransitionTitleView) {
            titleView = new ScaleTransitionPagerTitleView(context);
        }
        String text = mFragmentList.get(index).getTitle();
        if (msgCountMap.containsKey(index)) {
            int count = Utils.parseInteger(msgCountMap.get(index));
            // A count of zero is still shown: the title Orders with count 0 becomes Orders(0),
            // with the count in a smaller font.
            if (count >= 0) {
                text = text + "<font><small>(" + Utils.parseInteger(msgCountMap.get(index)) + ")</small></font>";
            }
        }
        // The whole string goes through Html.fromHtml, so markup characters inside a title are
        // also read as HTML.
        titleView.setText(Html.fromHtml(text));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setNormalColor(mNormalTextColor);
        titleView.setSelectedColor(mSelectTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        titleView.setOnClickListener(view -> listener.onTabClick(index));
        return titleView;
    }
}
