/*
 * Fills the in-call floating window for a clue call. updateData stores the bean and redraws
 * through updateView. updateView keeps the view and builds an ordered map of labelled rows: phone
 * numbers with their areas, channel, source and city. It hands the map to the base class's
 * initItemView, then sets the name line and rebuilds the tag chips. initLabel turns a
 * comma-separated tag string into one inflated chip per tag.
 */
package com.welrolor.phone.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.ClueCallBean;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BaseCallFloatingViewAdapter;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 线索呼叫展示数据
 */
public class ClueCallFloatingViewAdapter extends BaseCallFloatingViewAdapter<ClueCallBean> {

    private static final String TAG = "ClueCalFloatingViewAdap";

    @Override
    public void updateData(ClueCallBean data) {
        this.data = data;
        updateView(view);
    }

    @Override
    public void updateView(BaseFloatingLayout view) {
        // The view is stored before the null check, so a later updateData can redraw into it even
        // when no bean was set yet.
        this.view = view;
        if (null == this.data || null == this.view) return;
        String clueCallNumber = this.data.getXPhone();
        String customerCallNumber = this.data.getCPhone();
        String customerLocation = this.data.getPhoneArea();
        String affiliateLocation = this.data.getXPhoneArea();
        String channelName = this.data.getChannelName();

        // An area suffix is added only when known: number 12345 with area A becomes 12345(A).
        if (StringUtils.isNotEmpty(customerLocation)) {
            customerCallNumber = customerCallNumber + "(" + customerLocation + ")";
        }

        if (StringUtils.isNotEmpty(affiliateLocation)) {
            clueCallNumber = clueCallNumber + "(" + affiliateLocation + ")";
        }
        LinearLayout llItemRoot = view.findViewById(R.id.ll_item_root);

        // LinkedHashMap keeps insertion order, so rows appear as put here; the phone, source and
        // city rows are always added, the 小号 and channel rows only when non-empty.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("线索电话：", customerCallNumber);
        if (StringUtils.isNotEmpty(clueCallNumber)) {
            map.put("小号号码：", clueCallNumber);
        }
        if (StringUtils.isNotEmpty(channelName)) {
            map.put("渠道：", channelName);
        }
        map.put("来源：", this.data.getSource());
        // When a city is set, the row shows province and city separated by two spaces; otherwise
        // it is empty, and a province alone is never shown.
        map.put("城市：", StringUtils.isNotEmpty(this.data.getCity()) ? (this.data.getProvince() + "  " + this.data.getCity()) : "");

        this.initItemView(map, llItemRoot);

        TextView tvInfo = this.view.findViewById(R.id.tv_info);
        // The name is null-safe; a sex suffix follows a middle dot only for the two values 男 or 女,
        // and any other value is dropped.
        StringBuffer info = new StringBuffer(StringUtils.nullToEmpty(this.data.getName()));
        if (StringUtils.isNotEmpty(this.data.getMSex()) && (StringUtils.equals(this.data.getMSex(), "男") || StringUtils.equals(this.data.getMSex(), "女"))) {
            info.append("·" + this.data.getMSex());
        }

        FlowLinearLayout flLabel = this.view.findViewById(R.id.wll_label);
        this.initLabel(flLabel, this.data.getLabel());
        tvInfo.setText(info);
    }

    /**
     * Clears old chips first so repeated renders do not pile up, and an empty label leaves the row
     * empty. Each comma-separated piece gets one chip with white text, including empty pieces
     * between doubled commas; trailing commas add none, because String.split drops trailing empty
     * strings.
     */
    protected void initLabel(FlowLinearLayout flLabel, String label) {
        flLabel.removeAllViews();
        if (StringUtils.isNotEmpty(label)) {
            String[] labels = label.split(",");
            for (String v : labels) {
                // Inflated with a null parent, so the chip's root receives layout params only when
                // addView attaches it.
                View labelView = LayoutInflater.from(AppContext.getAppContext()).inflate(R.layout.foating_window_cell_label, null);

                LinearLayout llLabelRoot = labelView.findViewById(R.id.ll_label_root);
                llLabelRoot.setBackground(ResourceUtils.getDrawable(R.drawable.floating_bg_label_cell2));


                TextView tvLabel = labelView.findViewById(R.id.tv_label);
                tvLabel.setText(v);
                tvLabel.setTextColor(Color.WHITE);
                flLabel.addView(labelView);
            }
        }
    }
}
