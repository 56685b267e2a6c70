package com.welrolor.phone.component;

import android.content.Context;
import android.view.LayoutInflater;

import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BaseHungUpFloatingLayout;

/**
 * Window shown after a call to send an SMS to the number: own text or a template, then send. The
 * form, the send and the close actions are wired by SendSmsHungUpFloatingViewAdapter.
 */
public class SendSmsHungUpFloatingView extends BaseHungUpFloatingLayout {

    public SendSmsHungUpFloatingView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.phone_floating_send_sms_hung_up, this);
        addOnFocusChangedListener();
    }
}
