/*
 * Forwards each ViewPager page-change callback to a MagicIndicator so the indicator follows swipes
 * and page changes. An optional listener hears only page selection, after the indicator has been
 * updated. Each bind call adds a new listener to the pager, so binding twice forwards every event
 * twice.
 */
package com.welrolor.lianlian.np.helper;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager, final OnPageSelectedListener listener) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // listener may be null, in which case only the indicator is updated.
                if (listener != null) listener.onPageSelectedListener(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    public interface OnPageSelectedListener {
        void onPageSelectedListener(int pos);
    }
}
