/*
 * Multi-select screen for WeChat labels grouped by group name. The starting selection arrives as a
 * JSON list in the LABEL extra. The view model's query fills weChatLabelLiveData, and refreshView
 * rebuilds one section per group with a toggle chip for each label. The title bar's right button
 * returns the selection as JSON under the same key.
 */
package com.welrolor.lianlian.np.view.activity.task;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrolor.context.component.FlowLinearLayout;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.bean.WeChatLabel;
import com.welrolor.lianlian.np.component.task.WeChatLabelTextView2;
import com.welrolor.lianlian.np.databinding.ActivitySelectWechatLabelBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.task.SelectWeChatViewModel;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectWeChatLabelActivity extends BaseObserverActivity<ActivitySelectWechatLabelBinding, SelectWeChatViewModel> implements View.OnClickListener {
    private static final String TAG = "SelectWeChatLabelActivi";

    public static final String LABEL = "label";

    /**
     * Current selection, edited in place by chip clicks and returned as is; contains and remove
     * rely on WeChatLabel equality.
     */
    private List<WeChatLabel> resultList;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getStringExtra(LABEL);
            if (StringUtils.isNotEmpty(data)) {
                // A non-empty extra is parsed as a JSON array of WeChatLabel; an empty or missing
                // one starts an empty selection.
                resultList = GsonUtils.fromJson(data, GsonUtils.getListType(WeChatLabel.class));
            } else {
                resultList = new ArrayList<>();
            }
        } else {
            resultList = new ArrayList<>();
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(this);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.weChatLabelLiveData.observe(this, this::refreshView);
    }

    @Override
    protected void initRequest() {
        super.initRequest();
        vm.queryWeChatLabel();
    }

    public void refreshView(List<WeChatLabel> weChatLabels) {
        // Views are cleared first so a second emission replaces the sections instead of adding to
        // them.
        binding.llRoot.removeAllViews();
        if (ArrayUtils.isNotEmpty(weChatLabels)) {
            //groupName ,labelNames
            Map<String, List<String>> map = new HashMap<>();
            for (int i = 0; i < weChatLabels.size(); i++) {
                WeChatLabel weChatLabel = weChatLabels.get(i);
                // Label names come as one comma-separated string; "A,B" gives chips "A" and "B".
                String[] labels = weChatLabel.getLabelNames().split(",");
                // Keyed by group name, so a later entry with the same group replaces the earlier
                // one's labels, and HashMap iteration does not keep server order.
                map.put(weChatLabel.getGroupName(), ArrayUtils.createList(labels));
            }

            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_select_wechat_label, null);
                TextView tv_group_name = view.findViewById(R.id.tv_group_name);
                FlowLinearLayout fll_label = view.findViewById(R.id.fll_label);
                tv_group_name.setText(entry.getKey());

                if (ArrayUtils.isNotEmpty(entry.getValue())) {
                    for (String s : entry.getValue()) {
                        WeChatLabelTextView2 textView = new WeChatLabelTextView2(this);
                        textView.setText(s);
                        textView.setTag(s);
                        // Each chip gets a fresh label, so its initial selected state and toggling
                        // depend on it comparing equal to entries already in resultList.
                        WeChatLabel label = new WeChatLabel(entry.getKey(), s);
                        textView.setSelected(resultList.contains(label));
                        // Each click toggles membership and the selected look together, keeping
                        // the view and resultList in step.
                        textView.setOnClickListener(v -> {
                            if (resultList.contains(label)) {
                                textView.setSelected(false);
                                resultList.remove(label);
                            } else {
                                textView.setSelected(true);
                                resultList.add(label);
                            }
                        });

                        fll_label.addView(textView);
                    }
                }

                binding.llRoot.addView(view);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The clicked view's id is checked against the title bar's right button, the only view
        // this listener is set on.
        if (v.getId() == binding.titleBar.findViewById(R.id.ll_right).getId()) {
            Intent intent = getIntent();
            // The whole list is returned, including labels from the initial extra that match no
            // chip shown.
            intent.putExtra(LABEL, GsonUtils.toJson(resultList));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
