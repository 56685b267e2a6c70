/*
 * Fills a call floating panel with rows built from a CustomerCallBean: its numbers, area names and
 * channel are formatted into label/value pairs and handed to initItemView, which renders one row
 * per pair.
 */
package com.welrolor.phone.adapter;

import android.widget.LinearLayout;

import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BaseCallFloatingViewAdapter;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class UnknownCallFloatingViewAdapter extends BaseCallFloatingViewAdapter<CustomerCallBean> {

    private final static String TAG = "UnknownCallFViewAda";

    @Override
    public void updateData(CustomerCallBean data) {
        this.data = data;
        updateView(view);
    }

    @Override
    public void updateView(BaseFloatingLayout view) {
        this.view = view;
        if (view == null || data == null) return;
        String hPhone = data.getHPhone();
        String hPhoneArea = data.getPhoneArea();
        String xPhoneArea = data.getXPhoneArea();
        String channelName = data.getChannelName();
        String xPhone = data.getXPhone();
        // An area is appended in parentheses, e.g. number 100 with area X becomes "100(X)".
        if (StringUtils.isNotEmpty(hPhoneArea))
            hPhone = hPhone + "(" + hPhoneArea + ")";
        if (StringUtils.isNotEmpty(xPhoneArea))
            xPhone = xPhone + "(" + xPhoneArea + ")";
        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);
        // LinkedHashMap keeps insertion order, so rows appear as the main number, then the
        // optional second number and channel, then a last-contact row that is always added with an
        // empty value.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("陌生号码：", hPhone);
        // This emptiness check runs after the area suffix was appended.
        if (StringUtils.isNotEmpty(xPhone))
            map.put("小号号码：", xPhone);
        if (StringUtils.isNotEmpty(channelName))
            map.put("渠道：", channelName);
        map.put("上次联系：", "");
        initItemView(map, llItemRoot);
    }
}
