/*
 * Shows the same single-choice list of tappable items as the other select view, except that
 * tapping the already-selected item keeps it selected, so a selection can only move and is not
 * cleared by tapping. Items are built by the base class's updateView, which marks the one whose
 * text equals selected. setList only stores data and does not redraw.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welrolor.phone.R;
import com.welrolor.phone.component.customfield.base.BaseSelectView;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 * @Description 支持单选，不支持取消选中
 */
public class SingleSelectView2 extends BaseSelectView{

    private static final String TAG = "SingleSelectView";

    private String selected;

    public SingleSelectView2(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_single_select_layout, this);
        tvTitle = view.findViewById(R.id.tv_title);
        flowLinearLayout = view.findViewById(R.id.fll_root);
        vLine = view.findViewById(R.id.v_line);

        getFlowLinearLayoutActualWidth();
        addOnFocusChangedListener();
    }

    public void setList(List<String> list, String selected) {
        this.list = list;
        this.selected = StringUtils.null2Empty(selected);

    }

    @Override
    public void clearSelected() {
        // Resets to the fixed text "全部" rather than empty, so after the redraw the item with
        // exactly that text is marked, and none is if the list lacks it.
        selected = "全部";
        updateView();
    }

    @Override
    public String getValue() {
        return selected;
    }

    @Override
    protected boolean itemIsSelected(String text) {
        return StringUtils.equals(text,selected);
    }

    @Override
    public void onClick(View view) {
        SelectItemTextView selectItemTextView = (SelectItemTextView)view;
        String tag = (String) selectItemTextView.getTag();
        if(flowLinearLayout.getChildCount() != 0) {
            // 单选处理：点击未选中的文字时切换选中为目标文字，点击已选中的文字不取消选中
            for (int i = 0; i < flowLinearLayout.getChildCount(); i++) {
                SelectItemTextView flowLayoutView = (SelectItemTextView) flowLinearLayout.getChildAt(i);
                if (!StringUtils.equals(tag, (String) flowLayoutView.getTag())) {
                    flowLayoutView.setISelected(false);
                } else if (!StringUtils.equals(tag, selected)) {
                    selected = tag;
                    selectItemTextView.setISelected(true);
                }
            }
        }
    }
}
