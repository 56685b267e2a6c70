/*
 * Builds pill-shaped detail page tabs from layout_details_navigator2. Each tab is a label inside a
 * LinearLayout whose text color and background drawable switch when the pager selects or leaves
 * the tab. The label scales with pager movement, and a click passes the tab index to the inherited
 * listener. Titles come from the inherited tab list; when the list is empty, the label keeps its
 * layout text.
 */
package com.welrolor.lianlian.np.adapter.navigator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

//详情页navigator
public class TopNavigatorAdapter3 extends BaseNavigatorAdapter {
    private static final String TAG = "TopNavigatorAdapter2";

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        View customLayout = LayoutInflater
                .from(context)
                .inflate(R.layout.layout_details_navigator2, null);
        TextView textView = customLayout.findViewById(R.id.title);
        LinearLayout linearLayout = customLayout.findViewById(R.id.linearLayout);
        // Only an empty list is skipped; when the list is not empty, index must be a valid
        // position in it.
        if (ArrayUtils.isNotEmpty(mFragmentList)) {
            textView.setText(mFragmentList.get(index).getTitle());
        }
        commonPagerTitleView.setContentView(customLayout);
        // Selection gives theme color text on round_indicator_bg3, and deselection gives white
        // text on round_indicator_bg4.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                textView.setTextColor(ResourceUtils.getColor(R.color.themeColor));
                linearLayout.setBackground(ResourceUtils.getDrawable(R.drawable.round_indicator_bg3));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                textView.setTextColor(ResourceUtils.getColor(R.color.white));
                linearLayout.setBackground(ResourceUtils.getDrawable(R.drawable.round_indicator_bg4));
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                // Shrinks the label linearly from 1.2 when leavePercent is 0 to about 1.0 when it
                // is 1, passing 1.1 halfway.
                textView.setScaleX(1.2f + (-0.19999999f) * leavePercent);
                textView.setScaleY(1.2f + (-0.19999999f) * leavePercent);
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                // Grows the label linearly from 1.0 when enterPercent is 0 to about 1.1 when it is
                // 1, passing 1.05 halfway.
                textView.setScaleX(1.0f + 0.100000024f * enterPercent);
                textView.setScaleY(1.0f + 0.100000024f * enterPercent);
            }
        });
        // The lambda captures the method's index, not the listener callback parameters that share
        // the name.
        commonPagerTitleView.setOnClickListener(view -> listener.onTabClick(index));
        return commonPagerTitleView;
    }
}
