/*
 * Base for views that lay out a list of strings as tappable items in a flow layout. Subclasses
 * inflate a layout containing flowLinearLayout and call getFlowLinearLayoutActualWidth, which
 * posts a task that reads the measured width and runs updateView. updateView rebuilds every item
 * from list, sizing it by itemSize and the stored width, marking it through the subclass's
 * itemIsSelected, and routing its clicks to the subclass's onClick.
 */
package com.welrolor.phone.component.customfield.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.phone.component.customfield.SelectItemTextView;
import com.welrolor.phone.iface.SelectViewManager;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.SizeUtils;

import java.util.List;

/**
 * @Description 选择view基类
 */
public abstract class BaseSelectView extends ItemLinearLayout implements SelectViewManager, View.OnClickListener {

    private static final String TAG = "BaseSelectView";

    protected Context context;

    protected SelectViewManager.ItemSize itemSize = defaultItemSize;

    protected SelectViewManager.SelectedStyle selectedStyle = defaultSelectedStyle;

    protected List<String> list;

    protected FlowLinearLayout flowLinearLayout;

    /**
     * Stays 0 until the posted measurement runs; the fixed-size item widths in updateView are
     * derived from it.
     */
    protected int flowLinearLayoutWidth = 0;

    public BaseSelectView(Context context) {
        super(context);
        this.context = context;
    }

    public BaseSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 获取实际flowLinearLayout宽度
     */
    protected void getFlowLinearLayoutActualWidth() {
        // Both specs 0 mean unspecified; the post defers reading the width and redrawing to a
        // later turn of the UI thread's message queue.
        flowLinearLayout.measure(0, 0);
        flowLinearLayout.post(() -> {
            flowLinearLayoutWidth = flowLinearLayout.getMeasuredWidth();
            updateView();
        });

    }

    @Override
    public void setItemSize(SelectViewManager.ItemSize size) {
        // Only the spacing changes here; existing items keep their old width until the next
        // updateView.
        this.itemSize = size;
        if(size == SelectViewManager.ItemSize.SMALL) {
            flowLinearLayout.setHorizontal_Space(smallHorizontalSpace);
            flowLinearLayout.setVertical_Space(smallVerticalSpace);
        } else {
            flowLinearLayout.setHorizontal_Space(bigHorizontalSpace);
            flowLinearLayout.setVertical_Space(bigVerticalSpace);
        }
    }

    @Override
    public void setSelectedStyle(SelectViewManager.SelectedStyle style) {
        this.selectedStyle = style;
    }

    /**
     * 刷新UI
     */
    protected void updateView() {
        // 删除所有视图
        flowLinearLayout.removeAllViews();
        // 重新生成视图,循环遍历list中的所有字符串，并生成SelectItemTextView视图填充到flowLinearLayout中
        if(ArrayUtils.isNotEmpty(list)) {
            for(String text:list) {
                SelectItemTextView selectItemTextView = new SelectItemTextView(context);
                selectItemTextView.setText(text);
                // The tag is the item's text, which subclasses compare in onClick to find the
                // tapped item and others with the same text.
                selectItemTextView.setTag(text);
                if(itemSize == SelectViewManager.ItemSize.SMALL) {
                    // Three items per row with two gaps between them, e.g. width 900 and spacing
                    // 15 give (900 - 30) / 3 = 290 each.
                    selectItemTextView.setWidth((flowLinearLayoutWidth - smallHorizontalSpace * 2) / 3);
                } else if(itemSize == SelectViewManager.ItemSize.BIG) {
                    selectItemTextView.setWidth((flowLinearLayoutWidth - bigHorizontalSpace * 2) / 3);
                } else {
                    // Any other size gets fixed padding and takes its width from its text, not
                    // from the layout width.
                    selectItemTextView.setPadding(SizeUtils.dp2px(16f),SizeUtils.dp2px(7f),SizeUtils.dp2px(16f),SizeUtils.dp2px(7f));
                }
                selectItemTextView.setItemSize(itemSize);
                selectItemTextView.setSelectedStyle(selectedStyle);
                selectItemTextView.setISelected(itemIsSelected(text));
                selectItemTextView.setOnClickListener(this);
                flowLinearLayout.addView(selectItemTextView);
            }
        }
    }

    /**
     * 该text 是否是选中状态
     * @param text
     * @return
     */
    protected abstract boolean itemIsSelected(String text);

}
