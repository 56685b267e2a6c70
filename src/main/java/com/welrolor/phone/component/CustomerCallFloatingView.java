package com.welrolor.phone.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.phone.iface.CustomerCallFloatingViewClickListener;

/**
 * Window shown while a known customer is being called: number rows, name line and labels (filled
 * by CustomerCallFloatingViewAdapter), a details button and a close button.
 */
public class CustomerCallFloatingView extends BaseFloatingLayout {

    private CustomerCallFloatingViewClickListener listener;

    public CustomerCallFloatingView(Context context) {
        super(context);
    }

    public void setOnClickListener(CustomerCallFloatingViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.phone_floating_customer_call, this);
        addOnClickListener(R.id.ll_close, R.id.ll_details);
    }

    /**
     * Close and details both take the window off screen before telling the listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            dismiss();
            if (listener != null) {
                listener.closeWindow();
            }
        } else if (v.getId() == R.id.ll_details) {
            dismiss();
            if (listener != null) {
                listener.showCustomerDetails();
            }
        }
    }
}
