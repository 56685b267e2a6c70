/*
 * Renders a two-tab pager header in which each tab is an inflated layout holding a title, a
 * rounded background and an unread-count badge. Counts stored by setUnReadCount appear the next
 * time titles are built. updateUnReadCount also calls notifyDataSetChanged, so the navigator
 * rebuilds the titles at once. Tab 0 shows noAuditCount and tab 1 shows auditNoReadCount.
 * Selection changes only the title's color and weight, through a listener attached to each title
 * view.
 */
package com.welrolor.lianlian.np.adapter.navigator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.view.roundview.RoundLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class ApproveListNavigationAdapter extends BaseNavigatorAdapter {

    private static final String TAG = "TopNavigatorAdapter";

    /**
     * These are the badge counts for tab 0 and tab 1; a value of zero or below hides that tab's
     * badge.
     */
    private int noAuditCount = 0;
    private int auditNoReadCount = 0;

    public ApproveListNavigationAdapter() {
        mNormalTextColor = ResourceUtils.getColor(R.color.textColor707784);
        mSelectTextColor = ResourceUtils.getColor(R.color.themeColor);
    }

    /**
     * This only stores the counts, so titles already built keep their old badges until they are
     * rebuilt.
     */
    public void setUnReadCount(int noAuditCount, int auditNoReadCount) {
        this.noAuditCount = noAuditCount;
        this.auditNoReadCount = auditNoReadCount;
    }

    public void updateUnReadCount(int noAuditCount, int auditNoReadCount) {
        setUnReadCount(noAuditCount, auditNoReadCount);
        // notifyDataSetChanged makes the navigator request title views again, and getTitleView
        // then reads the new counts.
        notifyDataSetChanged();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // The layout is inflated with a null parent, so the layout params of its root are not
        // applied. CommonPagerTitleView then hosts it through setContentView.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_approve_list_navigator, null);
        final TextView title = customLayout.findViewById(R.id.title);
        RoundLinearLayout linearLayout = customLayout.findViewById(R.id.linearLayout);
        LinearLayout un_read_count_layout = customLayout.findViewById(R.id.ll_un_read_count);
        TextView tv_un_read_count = customLayout.findViewById(R.id.tv_un_read_count);
        View fg_des_view = customLayout.findViewById(R.id.view);
        // The emptiness check guards only the title text; the badge branches below still run by
        // index.
        if (ArrayUtils.isNotEmpty(mFragmentList)) {
            title.setText(mFragmentList.get(index).getTitle());
        }
        // Only indices 0 and 1 are styled, and any further tab keeps the corners, view visibility
        // and badge defined in the layout.
        if (index == 0) {
            // Tab 0 rounds its left corners by 3dp and shows the view with id view; tab 1 rounds
            // its right corners and hides it.
            linearLayout.setRadiusLeft(SizeUtils.dp2px(3f));
            fg_des_view.setVisibility(View.VISIBLE);
            if (noAuditCount > 0) {
                un_read_count_layout.setVisibility(View.VISIBLE);
                // Prefixing an empty string turns the count into text; for example, 7 becomes "7".
                tv_un_read_count.setText("" + noAuditCount);
            } else {
                un_read_count_layout.setVisibility(View.GONE);
            }

        } else if (index == 1) {
            linearLayout.setRadiusRight(SizeUtils.dp2px(3f));
            fg_des_view.setVisibility(View.GONE);
            if (auditNoReadCount > 0) {
                un_read_count_layout.setVisibility(View.VISIBLE);
                tv_un_read_count.setText("" + auditNoReadCount);
            } else {
                un_read_count_layout.setVisibility(View.GONE);
            }
        }
        titleView.setContentView(customLayout);
        // Only selection changes are handled. The leave and enter callbacks are empty, so colors
        // do not blend while the user swipes between tabs.
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int i, int i1) {
                title.setTextColor(mSelectTextColor);
                title.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onDeselected(int i, int i1) {
                title.setTextColor(mNormalTextColor);
                title.setTypeface(Typeface.DEFAULT);
            }


            @Override
            public void onLeave(int i, int i1, float v, boolean b) {

            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {

            }
        });
        // A click passes the tab index to the inherited listener.
        titleView.setOnClickListener(view -> listener.onTabClick(index));
        return titleView;
    }


}
