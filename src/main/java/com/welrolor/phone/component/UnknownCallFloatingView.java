package com.welrolor.phone.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BaseFloatingLayout;
import com.welrolor.phone.iface.UnknownCallFloatingViewClickListener;

/**
 * Window shown while a number that is no customer is being called: number rows (filled by
 * UnknownCallFloatingViewAdapter), a "create customer" button and a close button.
 */
public class UnknownCallFloatingView extends BaseFloatingLayout {

    private UnknownCallFloatingViewClickListener listener;

    public UnknownCallFloatingView(Context context) {
        super(context);
    }

    public void setOnClickListener(UnknownCallFloatingViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.phone_floating_unknown_call, this);
        addOnClickListener(R.id.ll_close, R.id.tv_create_customer);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_close) {
            dismiss();
            if (listener != null) {
                listener.closeWindow();
            }
        } else if (v.getId() == R.id.tv_create_customer) {
            dismiss();
            if (listener != null) {
                listener.createCustomer();
            }
        }
    }
}
