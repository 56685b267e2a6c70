/*
 * Lets the user pick one SMS template from those the server returns for status "SUCCESS", and
 * hands it back to the caller. The previous choice arrives as a serializable extra under
 * DEFAULT_TEMPLATE and is given to the adapter to mark. A tap returns the chosen template under
 * the same key with RESULT_OK and closes the screen.
 */
package com.welrolor.lianlian.np.view.activity.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.adapter.data.SelectSmsTemplateAdapter;
import com.welrolor.lianlian.np.bean.SmsTemplate;
import com.welrolor.lianlian.np.databinding.ActivitySelectSmsTemplateBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseListActivity;
import com.welrolor.lianlian.np.viewmodel.task.SelectSmsTemplateViewModel;

public class SelectSmsTemplateActivity extends BaseListActivity<SmsTemplate, ActivitySelectSmsTemplateBinding, SelectSmsTemplateViewModel> {
    private static final String TAG = "SelectSmsTemplateActivi";

    public static final String DEFAULT_TEMPLATE = "default_template";
    /**
     * Null when the caller sent no template; getAdapter reads it, so the value it marks depends on
     * initData having run first.
     */
    public SmsTemplate template;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            template = (SmsTemplate) intent.getSerializableExtra(DEFAULT_TEMPLATE);
        }
    }

    @Override
    protected BaseQuickAdapter<SmsTemplate, BaseViewHolder> getAdapter() {
        SelectSmsTemplateAdapter adapter = new SelectSmsTemplateAdapter(R.layout.item_sms_template);
        adapter.setDefaultTemplate(template);
        return adapter;
    }

    @Override
    protected RequestMap initRequestMap() {
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("status", "SUCCESS");
        return requestMap;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // This local shadows the field; the field keeps the caller's original template.
        SmsTemplate template = (SmsTemplate) adapter.getItem(position);
        Bundle data = new Bundle();
        data.putSerializable(DEFAULT_TEMPLATE, template);
        // The result reuses the launching intent, so the caller's other extras come back too, and
        // DEFAULT_TEMPLATE now holds the tapped template.
        setResult(RESULT_OK, getIntent().putExtras(data));
        finish();
    }

}
