/*
 * Renders the panel shown after a clue call hangs up. updateData stores the popup fields and the
 * bean and redraws; updateView runs the base class's updateView and then passes the bean's
 * outbound call type to the bottom view, which updates itself by that type.
 */
package com.welrolor.phone.adapter;

import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BaseCustomerHungUpFloatingViewAdapter;
import com.welrolor.phone.bean.PopWindowField;
import com.welrolor.phone.component.CustomerHungUpBottomView;
import com.welrolor.phone.component.base.BaseFloatingLayout;

import java.util.List;

public class ClueHungUpFloatingViewAdapter extends BaseCustomerHungUpFloatingViewAdapter<ClueCallBean> {

    private static final String TAG = "ClueHungUpFloatViewAda";

    @Override
    public void updateData(List<PopWindowField.PopWindowFieldItem> customField, ClueCallBean data) {
        this.customField = customField;
        this.data = data;
        updateView(view);
    }

    @Override
    public void updateView(BaseFloatingLayout view) {
        super.updateView(view);
        // Stops before the bottom view lookup unless both the bean and a layout are held.
        if (data == null || this.view == null) return;
        CustomerHungUpBottomView bottomView = this.view.findViewById(R.id.bottom_view);
        bottomView.updateViewByType(data.getOutCallType());

    }
}
