/*
 * Fills the in-call floating window for a customer call. updateData stores the bean and redraws
 * through updateView. updateView keeps the view and builds an ordered map of labelled rows:
 * customer number with area, 小号 number, channel, last contact, source and category. It passes the
 * map to the base class's initItemView, then writes name, sex and stage into tv_info and rebuilds
 * the tag chips from a comma-separated string.
 */
package com.welrolor.phone.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.CustomerCallBean;
import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.phone.R;
import com.welrolor.phone.adapter.base.BaseCallFloatingViewAdapter;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 客户呼叫展示数据
 */
public class CustomerCallFloatingViewAdapter extends BaseCallFloatingViewAdapter<CustomerCallBean> {

    @Override
    public void updateData(CustomerCallBean data) {
        this.data = data;
        updateView(view);
    }

    @Override
    public void updateView(BaseFloatingLayout view) {
        // Kept before the null check so the view stays available for a later updateData.
        this.view = view;
        if (null == this.data || null == this.view) return;
        String clueCallNumber = this.data.getXPhone();
        // The displayed customer number comes from getHPhone, while the hang-up adapters match the
        // list with getCPhone.
        String customerCallNumber = this.data.getHPhone();
        String customerLocation = this.data.getPhoneArea();
        String affiliateLocation = this.data.getXPhoneArea();
        String channelName = this.data.getChannelName();

        if (StringUtils.isNotEmpty(customerLocation)) {
            customerCallNumber = customerCallNumber + "(" + customerLocation + ")";
        }

        if (StringUtils.isNotEmpty(affiliateLocation)) {
            clueCallNumber = clueCallNumber + "(" + affiliateLocation + ")";
        }

        // Insertion order is display order; the last contact, source and category rows are always
        // added even when their values are empty, while 小号 and channel appear only when non-empty.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("客户电话：", customerCallNumber);
        if (StringUtils.isNotEmpty(clueCallNumber)) {
            map.put("小号号码：", clueCallNumber);
        }
        if (StringUtils.isNotEmpty(channelName)) {
            map.put("渠道：", channelName);
        }
        map.put("上次联系：", this.data.getLastCallTime());
        map.put("来源：", this.data.getSource());
        map.put("分类：", this.data.getSort());

        this.initItemView(map, this.view.findViewById(R.id.ll_item_root));

        TextView tvInfo = this.view.findViewById(R.id.tv_info);
        StringBuffer info = new StringBuffer(StringUtils.nullToEmpty(this.data.getName()));
        // Any non-empty sex is appended, and a non-empty stage follows after another dot: name Li,
        // sex 男 and stage A give Li·男·A.
        if (StringUtils.isNotEmpty(this.data.getMSex())) {
            info.append("·" + this.data.getMSex());
        }

        if (StringUtils.isNotEmpty(this.data.getStage())) {
            info.append("·" + this.data.getStage());
        }

        FlowLinearLayout wll_label = this.view.findViewById(R.id.wll_label);
        this.initLabel(wll_label, this.data.getLabel());
        tvInfo.setText(info);
    }

    /**
     * Removes earlier chips, then adds one white-text chip per comma-separated piece; an empty or
     * null label leaves no chips.
     */
    protected void initLabel(FlowLinearLayout flLabel, String label) {
        flLabel.removeAllViews();
        if (StringUtils.isNotEmpty(label)) {
            String[] labels = label.split(",");
            for (String v : labels) {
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
