package com.welrolor.phone.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BaseHungUpFloatingLayout;
import com.welrolor.phone.iface.UnknownHungUpFloatingViewClickListener;

/**
 * Window shown after a call to a number that is no customer hangs up: the company's popup fields
 * (filled by UnknownHungUpFloatingViewAdapter), "create customer", "send SMS", "next" and a
 * help menu (reload the fields / do not show again).
 */
public class UnknownHungUpFloatingView extends BaseHungUpFloatingLayout {

    private UnknownHungUpFloatingViewClickListener listener;

    public UnknownHungUpFloatingView(Context context) {
        super(context);
    }

    public void setOnClickListener(UnknownHungUpFloatingViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.phone_floating_unknown_hung_up, this);
        addOnFocusChangedListener();
        addOnClickListener(
                R.id.mtv_hung_up_unknown_close,
                R.id.tv_unknown_create_customer,
                R.id.ll_send_sms,
                R.id.tv_next,
                R.id.ll_help,
                R.id.ll_more,
                R.id.ll_reload,
                R.id.ll_no_show
        );
    }

    /**
     * Actions that leave the window (close, send SMS, no show) take it off screen first; create
     * customer and next leave it to the listener, which knows whether the save worked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_help) {
            setMoreVisible(true);
            return;
        }
        setMoreVisible(false);
        if (id == R.id.ll_more || listener == null) {
            return;
        }
        if (id == R.id.mtv_hung_up_unknown_close) {
            dismiss();
            listener.closeWindow();
        } else if (id == R.id.tv_unknown_create_customer) {
            listener.createCustomer();
        } else if (id == R.id.ll_send_sms) {
            dismiss();
            listener.sendSms();
        } else if (id == R.id.tv_next) {
            listener.onNext();
        } else if (id == R.id.ll_reload) {
            listener.onReloadWindow();
        } else if (id == R.id.ll_no_show) {
            dismiss();
            listener.noShowWindow();
        }
    }

    private void setMoreVisible(boolean visible) {
        LinearLayout llMore = view.findViewById(R.id.ll_more);
        if (llMore != null) {
            llMore.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
