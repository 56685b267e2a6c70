/*
 * Shows a recording's transcript. initRequest sends the intent's recorderId to the view model, and
 * the view model's asrResultLiveData then feeds the adapter that initUI bound to the message list.
 * Each AsrResult fills one row of the built-in two-line system layout.
 */
package com.welrolor.lianlian.np.view.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.AsrResult;
import com.welrolor.lianlian.np.databinding.ActivityAiAssistantBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.AIAssistantViewModel;
import com.welrolor.utils.ArrayUtils;

/**
 * The transcript of a call recording (extra "recorderId") in the message list, one row a turn.
 */
public class AIAssistantActivity extends BaseObserverActivity<ActivityAiAssistantBinding, AIAssistantViewModel> {

    private final BaseQuickAdapter<AsrResult, BaseViewHolder> adapter =
            new BaseQuickAdapter<AsrResult, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder holder, AsrResult item) {
                    // The speaker goes in the top line and the recognised text in the second line.
                    holder.setText(android.R.id.text1, item.getSpeaker()).setText(android.R.id.text2, item.getText());
                }
            };

    @Override
    protected void initUI() {
        binding.msgList.setAdapter(adapter);
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Rows pass through null2Empty before setList, so a null result is handled before it
        // reaches the adapter.
        vm.asrResultLiveData.observe(this, rows -> adapter.setList(ArrayUtils.null2Empty(rows)));
    }

    @Override
    protected void initRequest() {
        RequestMap requestMap = RequestMap.getRequestMap();
        // If the extra is absent, getStringExtra returns null, and that null is what goes into the
        // request map.
        requestMap.put("recorderId", getIntent().getStringExtra("recorderId"));
        vm.getASRResult(requestMap);
    }
}
