/*
 * Displays an SMS text taken from the arguments, with Cancel and Send actions. Send passes the
 * name, phone, customer id and template id to the view model's sendGateWaySms and leaves the
 * dialog open; Cancel only dismisses it.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.lianlian.np.databinding.DialogSendShortMessageBinding;
import com.welrolor.lianlian.np.viewmodel.SendShortMessageViewModel;

/**
 * 发送短信
 */
public class SendShortMessageDialog extends BaseObserverDialogFragment<DialogSendShortMessageBinding, SendShortMessageViewModel> {

    private static final String TAG = "SendShortMessageDialog";

    /**
     * Argument keys read in initData.
     */
    public static final String CONTENT = "content";
    public static final String PHONE = "phone";
    public static final String NAME = "name";
    public static final String CUSTOMER_ID = "customerId";
    public static final String TEMPLATE_ID = "templateId";

    private String content = "";
    private String name = "";
    private String phone = "";
    private Long templateId;
    private Long customerId;

    public static SendShortMessageDialog getInstance() {
        return new SendShortMessageDialog();
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null for a missing key, which replaces the "" defaults.
            content = bundle.getString(CONTENT);
            phone = bundle.getString(PHONE);
            name = bundle.getString(NAME);
            // A missing id becomes 0 rather than null. The Long fields stay null only when there
            // are no arguments at all.
            templateId = bundle.getLong(TEMPLATE_ID,0);
            customerId = bundle.getLong(CUSTOMER_ID,0);
        }
    }

    @Override
    protected void initUI() {
        binding.tvContent.setText(content);
        binding.tvCancel.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == binding.tvCancel.getId()) {
            dismissAllowingStateLoss();
        } else if (view.getId() == binding.tvSend.getId()) {
            // The dialog is not dismissed here.
            vm.sendGateWaySms(name,phone,customerId,templateId);
        }
    }
}
