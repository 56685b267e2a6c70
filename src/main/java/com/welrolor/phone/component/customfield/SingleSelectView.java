/*
 * Shows a list of strings as tappable items where at most one is selected, and tapping the
 * selected item clears it. The base class builds the items in updateView from list and asks
 * itemIsSelected, which compares each text with selected, so that field holds the whole selection
 * state. setList only stores data and does not redraw; items appear when updateView runs, after
 * the posted width measurement or on clearSelected.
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
 * @Description 支持单选
 */
public class SingleSelectView extends BaseSelectView{

    private static final String TAG = "SingleSelectView";

    private String selected;

    public SingleSelectView(Context context) {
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
        // An empty string means nothing is selected; after the redraw no item is marked unless an
        // item's text is itself empty.
        selected = "";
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
        // The cast holds because updateView registers this listener only on SelectItemTextView
        // items, and their tag is their text.
        SelectItemTextView selectItemTextView = (SelectItemTextView)view;
        String tag = (String) selectItemTextView.getTag();
        if(flowLinearLayout.getChildCount() != 0) {
            // 单选处理：如果点击的文字和之前选中的一样，则取消选中，否则切换选中为目标文字
            for (int i = 0; i < flowLinearLayout.getChildCount(); i++) {
                SelectItemTextView flowLayoutView = (SelectItemTextView) flowLinearLayout.getChildAt(i);
                // Example with items A, B, C and B selected: tapping B unmarks A and C, then B
                // matches and equals selected, so selected becomes "" and B is unmarked; tapping C
                // instead sets selected to C.
                if (!StringUtils.equals(tag, (String) flowLayoutView.getTag())) {
                    flowLayoutView.setISelected(false);
                } else if (!StringUtils.equals(tag, selected)) {
                    selected = tag;
                    selectItemTextView.setISelected(true);
                } else {
                    selected = "";
                    flowLayoutView.setISelected(false);
                }
            }
        }
    }
}
