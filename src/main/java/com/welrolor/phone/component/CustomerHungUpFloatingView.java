/*
 * Floating window shown after a call to a known customer. It inflates its layout into itself and
 * sends actions to a CustomerHungUpFloatingViewClickListener. onClick branches on the ids given to
 * addOnClickListener. ll_help and ll_more open and close the ll_more panel locally. Send-SMS,
 * no-show and customer info also close that panel and dismiss the window before calling the
 * listener. Close dismisses too, while next, reload and save leave the window visible.
 */
package com.welrolor.phone.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolor.context.iface.FloatingViewManager;
import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BaseHungUpFloatingLayout;
import com.welrolor.phone.iface.CustomerHungUpFloatingViewClickListener;

public class CustomerHungUpFloatingView extends BaseHungUpFloatingLayout implements FloatingViewManager {

    private static final String TAG = "CustomerHungUpFloatingV";

    /**
     * Called directly from onClick, so it must be assigned before the window can receive taps.
     */
    private CustomerHungUpFloatingViewClickListener listener;

    public void setOnClickListener(CustomerHungUpFloatingViewClickListener listener) {
        this.listener = listener;
    }

    public CustomerHungUpFloatingView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        // The inflated root is stored in view, which onClick uses to look up the ll_more panel on
        // each tap.
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_customer_hung_up, this);
        addOnFocusChangedListener();
        addOnClickListener(
                R.id.ll_send_sms1,
                R.id.ll_send_sms,
                R.id.ll_help,
                R.id.ll_more,
                R.id.ll_reload,
                R.id.ll_no_show,
                R.id.mtv_hung_up_unknown_close,
                R.id.ll_save_customer1,
                R.id.ll_save_customer,
                R.id.tv_next,
                R.id.ll_customer_info
        );
    }

    @Override
    public void onClick(View view) {
        // The panel is hidden before dismissing, so it starts closed if this view is shown again.
        if (view.getId() == R.id.ll_send_sms || view.getId() == R.id.ll_send_sms1) {
            LinearLayout llSubView = this.view.findViewById(R.id.ll_more);
            llSubView.setVisibility(View.GONE);
            dismiss();
            listener.sendSms();
        } else if (view.getId() == R.id.mtv_hung_up_unknown_close) {
            dismiss();
            listener.closeWindow();
        } else if (view.getId() == R.id.tv_next) {
            // Moving to the next number keeps the window open; the listener decides what follows.
            listener.callNext();
        } else if (view.getId() == R.id.ll_help) {
            LinearLayout llSubs = this.view.findViewById(R.id.ll_more);
            llSubs.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.ll_more) {
            LinearLayout llSubs = this.view.findViewById(R.id.ll_more);
            llSubs.setVisibility(View.GONE);
        } else if (view.getId() == R.id.ll_reload) {
            LinearLayout llSubs = this.view.findViewById(R.id.ll_more);
            llSubs.setVisibility(View.GONE);
            listener.onReloadWindow();
        } else if (view.getId() == R.id.ll_no_show) {
            LinearLayout llSubs = this.view.findViewById(R.id.ll_more);
            llSubs.setVisibility(View.GONE);
            dismiss();
            listener.noShowWindow();
        } else if (view.getId() == R.id.ll_customer_info) {
            LinearLayout llSubs = this.view.findViewById(R.id.ll_more);
            llSubs.setVisibility(View.GONE);
            dismiss();
            listener.showCustomerDetails();
        } else if (view.getId() == R.id.ll_save_customer || view.getId() == R.id.ll_save_customer1) {
            // Saving edits the customer without dismissing, so the user stays in the window.
            listener.modifyCustomer();
        }
    }

}
