/*
 * Supplies the tab title views for a magicindicator navigator, one per page in the inherited
 * mFragmentList. Each title is inflated from its own layout and shows the page title. When
 * msgCountMap has a count for that index, a center-dot string and the count follow the title.
 * Selection swaps the text color and background drawable through the pager-title listener, and a
 * tap sends the index to the inherited listener's onTabClick.
 */
package com.welrolor.lianlian.np.view.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.MapUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class MemberRecordHistoryNavigator extends BaseNavigatorAdapter {
    private static final String TAG = "MemberRecordHistoryNavigator";

    /**
     * Sets the inherited color fields that the selection callbacks below apply: grey text when
     * idle, white when selected.
     */
    public MemberRecordHistoryNavigator() {
        mNormalTextColor = ResourceUtils.getColor(R.color.textColor5F646F);
        mSelectTextColor = ResourceUtils.getColor(R.color.white);
    }

    @Override public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // load custom layout
        View rootView
                = LayoutInflater.from(context).inflate(R.layout.layout_member_record_history_navigator, null);
        // The title text is filled only when mFragmentList is non-empty; otherwise the view is
        // still built with the text as inflated.
        final TextView textView = rootView.findViewById(R.id.tv_title);

        if (ArrayUtils.isNotEmpty(mFragmentList)) {
            if (MapUtils.isNotEmpty(msgCountMap)) {
                if (msgCountMap.containsKey(index)) {
                    // Example: for index 2 with msgCountMap holding 2 mapped to 5, the text is the
                    // page title, then the center_dot string, then "5". Any exception while
                    // building that text falls back to the bare title.
                    try {
                        textView.setText(mFragmentList.get(index).getTitle()
                                + ResourceUtils.getString(R.string.center_dot)
                                + String.valueOf(msgCountMap.get(index)));
                    } catch (Exception e) {
                        textView.setText(mFragmentList.get(index).getTitle());
                    }
                } else {
                    textView.setText(mFragmentList.get(index).getTitle());
                }
            } else {
                textView.setText(mFragmentList.get(index).getTitle());
            }
        }

        // Only the second tab gets a 12dp start margin. The cast requires tv_title's parent in the
        // layout to be a LinearLayout.
        if (index == 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.setMarginStart(SizeUtils.dp2px(12f));
            textView.setLayoutParams(layoutParams);
        }

        commonPagerTitleView.setContentView(rootView);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            // Selection changes both the text color and the background, and the drawable is
            // fetched again on every call.
            @Override
            public void onSelected(int index, int totalCount) {
                textView.setTextColor(mSelectTextColor);
                textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_positive));
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                textView.setTextColor(mNormalTextColor);
                textView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_super_button_negative2));
            }

            // Scroll progress is ignored, so the colors switch at once instead of blending during
            // a swipe.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // The listener is read when the tab is tapped and is not checked for null here, so it must
        // be set before the first tap.
        commonPagerTitleView.setOnClickListener(v -> listener.onTabClick(index));
        return commonPagerTitleView;
    }
}
