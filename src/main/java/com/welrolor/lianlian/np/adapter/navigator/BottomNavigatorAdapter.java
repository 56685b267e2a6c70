/*
 * Builds the bottom tab bar for a MagicIndicator navigator. Each tab inflates a layout with an
 * icon, a label and an optional unread badge, and changes its icon, label color and icon scale as
 * the pager moves. setData resets the inherited tab list and gives bottomSelectorList its value.
 * getTitleView then records each tab's icon and label views in that list under the tab's position,
 * so setData must run before any title is built. updateSelectedView later walks the recorded list
 * to force one tab into the selected look without a pager callback. Tab clicks are passed to the
 * inherited listener by position.
 */
package com.welrolor.lianlian.np.adapter.navigator;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.navigator.base.BaseNavigatorAdapter;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SizeUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.Utils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class BottomNavigatorAdapter extends BaseNavigatorAdapter {
    private static final String TAG = "BottomNavigatorAdapter";

    @Override
    public void setData(List<NavigatorBean> fragmentList) {
        super.setData(fragmentList);
        // The field starts null and this call is what gives it a value; getTitleView inserts into
        // it, so it must be set by then.
        bottomSelectorList = ArrayUtils.null2Empty(bottomSelectorList);
    }

    /**
     * Holds one entry per built tab with that tab's views, so updateSelectedView can restyle them
     * later. Entries sit at their tab position because getTitleView inserts by position.
     */
    private List<BottomSelectorBean> bottomSelectorList;

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        try {
            View customLayout = LayoutInflater
                    .from(context)
                    .inflate(R.layout.layout_bottom_navigator, null);
            ImageView imageView = customLayout.findViewById(R.id.img);
            TextView textView = customLayout.findViewById(R.id.title);
            TextView tvCount = customLayout.findViewById(R.id.tv_count);
            RelativeLayout rlCount = customLayout.findViewById(R.id.rl_count);
            // Stores this tab's views together with its position so updateSelectedView can find
            // them by index.
            BottomSelectorBean bottomSelectorBean = new BottomSelectorBean();
            bottomSelectorBean.setIndex(position);
            bottomSelectorBean.setImageView(imageView);
            bottomSelectorBean.setTextView(textView);
            // Inserting at position requires tabs to be built in order from 0. For example,
            // position 2 on a list of size 1 throws, and the outer catch then logs the error and
            // returns the title view without content.
            bottomSelectorList.add(position, bottomSelectorBean);
            // Icon and title failures are caught here on their own, so the badge and listeners
            // below are still set up.
            try {
                if (ArrayUtils.isNotEmpty(mFragmentList)) {
                    imageView.setImageResource(mFragmentList.get(position).getNormalImgId());
                    textView.setText(mFragmentList.get(position).getTitle());
                }
            } catch (Exception e) {
                XLog.d(TAG + "---" + e.toString());
            }
            // A tab with no entry keeps the badge visibility from the inflated layout, and a count
            // of zero or less hides the badge.
            if (msgCountMap.containsKey(position)) {
                int count = Utils.parseInteger(msgCountMap.get(position));
                if (count > 0) {
                    rlCount.setVisibility(View.VISIBLE);
                    String content = String.valueOf(count);
                    // Caps the label at three characters: 150 shows as 99+, while 99 shows as 99.
                    if (count > 99) {
                        content = "99+";
                    }
                    // Schedule subscription tabs show a small dot instead of the count
                    if (StringUtils.equals("admin_subscribe_schedule", msgIndexTagMap.get(position))
                            || StringUtils.equals("coach_subscribe_schedule", msgIndexTagMap.get(position))
                            || StringUtils.equals("membership_subscribe_schedule", msgIndexTagMap.get(position))) {
                        // Resizes the badge to a 10dp square, converted to pixels, and leaves its
                        // text unset.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlCount.getLayoutParams();
                        layoutParams.width = SizeUtils.dp2px(10);
                        layoutParams.height = SizeUtils.dp2px(10);
                        rlCount.setLayoutParams(layoutParams);
                    } else {
                        tvCount.setText(content);
                    }
                } else {
                    rlCount.setVisibility(View.GONE);
                }
            }

            commonPagerTitleView.setContentView(customLayout);
            // The pager callbacks restyle only this tab's own icon and label, captured from the
            // inflated layout above.
            commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    if (ArrayUtils.isNotEmpty(mFragmentList)) {
                        imageView.setImageResource(mFragmentList.get(index).getSelectedImgId());
                    }
                    textView.setTextColor(ResourceUtils.getColor(R.color.themeColorPress));
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    if (ArrayUtils.isNotEmpty(mFragmentList)) {
                        imageView.setImageResource(mFragmentList.get(index).getNormalImgId());
                    }
                    textView.setTextColor(Color.parseColor("#66000000"));
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    // Shrinks the icon linearly as the tab is left: scale 1.3 at leavePercent 0,
                    // 1.2 at 0.5 and about 1.1 at 1, which is the resting size updateSelectedView
                    // gives unselected tabs.
                    imageView.setScaleX(1.3f + (-0.19999999f) * leavePercent);
                    imageView.setScaleY(1.3f + (-0.19999999f) * leavePercent);
                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    // Grows the icon from 0.8 at enterPercent 0 through 1.05 at 0.5 to about 1.3
                    // at 1, which is the size updateSelectedView gives the selected tab.
                    imageView.setScaleX(0.8f + 0.49999994f * enterPercent);
                    imageView.setScaleY(0.8f + 0.49999994f * enterPercent);
                }
            });
            // The handler only reports this tab's position to the inherited listener and restyles
            // nothing itself.
            commonPagerTitleView.setOnClickListener(view -> listener.onTabClick(position));
        } catch (Exception e) {
            // Any failure above is logged, and the title view, possibly without content, is still
            // returned rather than null.
            e.printStackTrace();
            XLog.e(TAG + "->" + "getTitleView" + "->" + ExceptionUtils.getErrorInfo(e));
        }

        return commonPagerTitleView;
    }

    /**
     * Gives the selected look to the recorded tab whose index equals pos and the unselected look
     * to every other recorded tab, using the same icons, colors and end scales as the pager
     * callbacks. A pos outside 0 to size minus 1 of the tab list does nothing; with three tabs,
     * pos 3 is ignored. Each entry has its own try block, so one failing entry does not stop the
     * rest.
     */
    public void updateSelectedView(int pos) {
        if (pos >= 0 && pos < mFragmentList.size()) {
            for (BottomSelectorBean bottomSelectorBean : bottomSelectorList) {
                try {
                    if (bottomSelectorBean.getIndex() == pos) {
                        bottomSelectorBean.getImageView().setImageResource(mFragmentList.get(bottomSelectorBean.getIndex()).getSelectedImgId());
                        bottomSelectorBean.getImageView().setScaleX(1.3f);
                        bottomSelectorBean.getImageView().setScaleY(1.3f);
                        bottomSelectorBean.getTextView().setTextColor(ResourceUtils.getColor(R.color.themeColorPress));
                    } else {
                        bottomSelectorBean.getImageView().setImageResource(mFragmentList.get(bottomSelectorBean.getIndex()).getNormalImgId());
                        bottomSelectorBean.getImageView().setScaleX(1.0999999f);
                        bottomSelectorBean.getImageView().setScaleY(1.0999999f);
                        bottomSelectorBean.getTextView().setTextColor(Color.parseColor("#66000000"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e(TAG + "->" + "updateSelectedView" + "->" + ExceptionUtils.getErrorInfo(e));
                }
            }
        }
    }

    /**
     * Pairs a tab position with that tab's icon and label views, keeping references to the views
     * built in getTitleView.
     */
    public static class BottomSelectorBean {
        private int index;
        private TextView textView;
        private ImageView imageView;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }
    }
}
