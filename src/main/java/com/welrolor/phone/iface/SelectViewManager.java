/*
 * Contract for views whose items can switch size and selected style, with defaults BIG and
 * HIGHLIGHT and a spacing pair for each size.
 */
package com.welrolor.phone.iface;

import com.welrolor.utils.SizeUtils;

public interface SelectViewManager {

    ItemSize defaultItemSize = ItemSize.BIG;
    SelectedStyle defaultSelectedStyle = SelectedStyle.HIGHLIGHT;

    /**
     * These pixel values are computed once, when the interface is initialized, and not on each
     * use.
     */
    int smallHorizontalSpace = SizeUtils.dp2px(5);
    int smallVerticalSpace = SizeUtils.dp2px(5);

    int bigHorizontalSpace = SizeUtils.sp2px(10);
    int bigVerticalSpace = SizeUtils.dp2px(8);

    int flowHorizontalSpace = SizeUtils.sp2px(12);
    int flowVerticalSpace = SizeUtils.dp2px(12);

    void setItemSize(ItemSize size);
    void setSelectedStyle(SelectedStyle style);

    enum ItemSize {
        BIG,SMALL,FLOW;
    }

    enum SelectedStyle{
        HIGHLIGHT,NORMAL
    }
}
