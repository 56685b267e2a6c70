/*
 * Multiple-choice row built on BaseSelectView. setList supplies the options along with a
 * comma-separated string of preselected items, and itemIsSelected reports membership back to the
 * base class. Tapping an item toggles it in selected and flips its highlight, and getValue joins
 * the selection back into one string.
 */
package com.welrolor.phone.component.customfield;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.welrolor.phone.R;
import com.welrolor.phone.component.customfield.base.BaseSelectView;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.ExceptionUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectView extends BaseSelectView {
    private final static String TAG = "MultiSelectView";

    /**
     * Holds the selected option strings. It is filled by setList, so itemIsSelected, onClick and
     * getValue rely on setList having run first.
     */
    private List<String> selected;

    public MultiSelectView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    protected boolean itemIsSelected(String item) {
        return selected.contains(item);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_multi_select_layout, this);
        tvTitle = view.findViewById(R.id.tv_title);
        flowLinearLayout = view.findViewById(R.id.fll_root);
        getFlowLinearLayoutActualWidth();
        addOnFocusChangedListener();
    }

    /**
     * Splits the saved string on commas, so "a,b" gives [a, b], and an empty string gives an empty
     * list. No redraw happens here.
     */
    public void setList(List<String> list,String selectedList) {
        this.list = list;
        try {
            if (StringUtils.isNotEmpty(selectedList)) {
                selected = ArrayUtils.createList(selectedList.split(","));
            } else {
                selected = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XLog.e("MultiSelectView->setList->" + ExceptionUtils.getErrorInfo(e));
        }
    }

    @Override
    public void clearSelected() {
        // Replaces the selection with an empty list, then redraws so no item stays highlighted.
        selected = ArrayUtils.createList(new String[0]);
        updateView();
    }

    @Override
    public String getValue() {
        // Items are joined in the order they were added.
        return StringUtils.join(selected);
    }

    @Override
    public void onClick(View v) {
        // Each item view carries its option string as its tag. A second tap on the same item
        // removes it, so an item never appears twice in selected.
        SelectItemTextView itemTextView = (SelectItemTextView) v;
        String item = (String) itemTextView.getTag();
        if (!selected.contains(item)) {
            // 添加到选中中
            selected.add(item);
            itemTextView.setISelected(true);
        } else {
            selected.remove(item);
            itemTextView.setISelected(false);
        }
    }
}
