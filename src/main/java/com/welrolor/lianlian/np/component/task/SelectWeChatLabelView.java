/*
 * A selector for sending to all customers or only to chosen labels, where the labels appear as
 * chips in a flow layout. The two option tabs show or hide the label area. What that area contains
 * comes from setValue or setDefaultValue, and both end in initLabel rebuilding the chips from
 * dataList. Tapping the chips or the empty placeholder only forwards the request to
 * OnStartLabelActivityClickListener.
 */
package com.welrolor.lianlian.np.component.task;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.WeChatLabel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 选择微信标签群发组件
 */
public class SelectWeChatLabelView extends LinearLayout implements View.OnClickListener {

    private final static String TAG = "SelectWeChatLabelView";

    private TextView tvAllCustomer;

    private TextView tvSelectByLabel;

    private LinearLayout llLabel;

    private LinearLayout llPlaceHolder;

    private FlowLinearLayout fllLabel;

    private Context context;

    private OnStartLabelActivityClickListener labelActivityClickListener;

    /**
     * Gates only click handling. setValue and setDefaultValue still change what is shown.
     */
    private boolean editable = true;

    /**
     * The labels currently shown. It holds the list passed to setValue and is null until then.
     */
    private List<WeChatLabel> dataList;

    public SelectWeChatLabelView(Context context) {
        super(context);
        initView(context);
    }

    public SelectWeChatLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setOnStartLabelActivityListener(OnStartLabelActivityClickListener labelActivityClickListener) {
        this.labelActivityClickListener = labelActivityClickListener;
    }

    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_wechat_label, this);
        tvAllCustomer = view.findViewById(R.id.tv_all_customer);
        tvSelectByLabel = view.findViewById(R.id.tv_select_by_label);
        llLabel = view.findViewById(R.id.ll_label);
        fllLabel = view.findViewById(R.id.flow_label);
        llPlaceHolder = view.findViewById(R.id.ll_placeholder);
        // Both the chip area and its empty placeholder are click targets, and both lead to the
        // same listener call.
        llPlaceHolder.setOnClickListener(this);
        fllLabel.setOnClickListener(this);
        tvAllCustomer.setOnClickListener(this);
        // The all-customers option starts selected. The label area's initial visibility comes from
        // the layout.
        tvAllCustomer.setSelected(true);
        tvAllCustomer.setTextColor(ResourceUtils.getColor(R.color.white));
        tvSelectByLabel.setOnClickListener(this);
        // dataList is still null here, so this call only clears the flow layout.
        initLabel();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * An empty string only shows the placeholder and does not change which option is selected.
     */
    public void setDefaultValue(String value) {
        if (StringUtils.isEmpty(value)) {
            llPlaceHolder.setVisibility(VISIBLE);
            fllLabel.setVisibility(GONE);
        } else {
            llPlaceHolder.setVisibility(GONE);
            fllLabel.setVisibility(VISIBLE);
            // Switches to the by-label option and shows the label area.
            llLabel.setVisibility(VISIBLE);
            tvAllCustomer.setSelected(false);
            tvAllCustomer.setTextColor(ResourceUtils.getColor(R.color.textColor4));
            tvSelectByLabel.setSelected(true);
            tvSelectByLabel.setTextColor(ResourceUtils.getColor(R.color.white));
            // Expects pairs joined by a colon and separated by semicolons, each pair giving the
            // two WeChatLabel constructor arguments. For "x1:VIP;bad;x2:New", the middle entry has
            // no colon and is skipped, giving two labels. Text after a second colon is dropped,
            // and empty entries are ignored.
            String[] labels = value.split(";");
            List<WeChatLabel> dataList = new ArrayList<>();
            for (String label : labels) {
                WeChatLabel model = null;
                if (StringUtils.isNotEmpty(label)) {
                    String[] labelItems = label.split(":");
                    if (labelItems.length > 1) {
                        model = new WeChatLabel(labelItems[0], labelItems[1]);
                    }
                }
                if (model != null) {
                    dataList.add(model);
                }
            }
            Log.d(TAG, "setDefaultValue: -------->" + GsonUtils.toJson(dataList));
            setValue(dataList);
        }
    }

    /**
     * Picks chips or placeholder by whether the list has items, then rebuilds the chips. So a
     * value that parses to no labels shows the placeholder even though the label option is
     * selected.
     */
    public void setValue(List<WeChatLabel> dataList) {
        this.dataList = dataList;
        if (ArrayUtils.isNotEmpty(dataList)) {
            llPlaceHolder.setVisibility(GONE);
            fllLabel.setVisibility(VISIBLE);
        } else {
            fllLabel.setVisibility(GONE);
            llPlaceHolder.setVisibility(VISIBLE);
        }
        initLabel();
    }

    private void initLabel() {
        // Old chips are cleared first, so each call shows exactly the current dataList.
        fllLabel.removeAllViews();
        if (ArrayUtils.isNotEmpty(dataList)) {
            for (WeChatLabel model : dataList) {
                WeChatLabelTextView labelTextView = new WeChatLabelTextView(context);
                labelTextView.setText(model.getName());
                // Each chip carries its WeChatLabel as its tag and is drawn in the selected state.
                labelTextView.setTag(model);
                labelTextView.setSelected(true);
                fllLabel.addView(labelTextView);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (editable) {
            // Switching options hides or shows the label area but keeps dataList, so the chips
            // reappear on switching back.
            if (view.getId() == tvAllCustomer.getId()) {
                llLabel.setVisibility(GONE);
                tvAllCustomer.setSelected(true);
                tvSelectByLabel.setSelected(false);
                tvSelectByLabel.setTextColor(ResourceUtils.getColor(R.color.textColor4));
                tvAllCustomer.setTextColor(ResourceUtils.getColor(R.color.white));
            } else if (view.getId() == tvSelectByLabel.getId()) {
                llLabel.setVisibility(VISIBLE);
                tvAllCustomer.setSelected(false);
                tvSelectByLabel.setSelected(true);
                tvSelectByLabel.setTextColor(ResourceUtils.getColor(R.color.white));
                tvAllCustomer.setTextColor(ResourceUtils.getColor(R.color.textColor4));
            } else if (view.getId() == fllLabel.getId() || view.getId() == llPlaceHolder.getId()) {
                if (labelActivityClickListener != null) {
                    labelActivityClickListener.onStartLabelActivityClick();
                }
            }
        } else {
            ToastUtils.showMessage("不支持编辑");
        }
    }

    /**
     * Called when the chip area or placeholder is tapped while the view is editable.
     */
    public interface OnStartLabelActivityClickListener {
        void onStartLabelActivityClick();
    }

}
