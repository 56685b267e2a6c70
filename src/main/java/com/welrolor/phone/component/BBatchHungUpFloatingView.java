/*
 * Floating window shown after a batch call ends. It inflates its own layout into itself and
 * forwards taps to a BatchHungUpFloatingViewClickListener. onClick branches on the ids passed to
 * addOnClickListener: it toggles the ll_more panel itself and hands every other action to the
 * listener, some only after dismissing the window. showDialog overlays an inline confirm box
 * inside the same layout.
 */
package com.welrolor.phone.component;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolor.context.iface.FloatingViewManager;
import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BBaseHungUpFloatingLayout;
import com.welrolor.phone.iface.BatchHungUpFloatingViewClickListener;

public class BBatchHungUpFloatingView extends BBaseHungUpFloatingLayout implements FloatingViewManager {

    private static final String TAG = "UnknownCallOutFloating";

    /**
     * Set through setOnClickListener. onClick calls it without a null check, so it must be set
     * before the window can take taps; dispatchKeyEvent tolerates null.
     */
    private BatchHungUpFloatingViewClickListener listener;

    public void setOnClickListener(BatchHungUpFloatingViewClickListener listener) {
        this.listener = listener;
    }

    private LinearLayout llDialog;
    private TextView tvCancel,tvConfirm;
    private TextView tvMsg;

    public BBatchHungUpFloatingView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        // Inflating with this as root attaches the layout directly to this view. The result goes
        // into the inherited view field that onClick searches for ll_more.
        view = LayoutInflater.from(context).inflate(R.layout.b_floating_window_batch_unknown_hung_up, this);
        llDialog = view.findViewById(R.id.ll_dialog);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvMsg = view.findViewById(R.id.tv_msg);
        addOnFocusChangedListener();
        addOnClickListener(
                R.id.ll_help,
                R.id.ll_more,
                R.id.ll_reload,
                R.id.ll_no_show,
                R.id.ll_black_list,
                R.id.mtv_hung_up_unknown_close,
                R.id.ll_save_customer1,
                R.id.ll_save_customer2,
                R.id.ll_next,
                R.id.ll_send_sms1,
                R.id.ll_send_sms2
        );
    }

    /**
     * Reuses the one dialog box, so each call replaces the message and both click handlers from
     * the call before. Cancel only hides the box; confirm hides it and then runs onClickListener,
     * which must be non-null because it runs at click time, outside this try block. Errors during
     * setup, such as views not yet bound by initView, are only printed.
     */
    public void showDialog(String msg,boolean isShowCancel,View.OnClickListener onClickListener){
        try {
            llDialog.setVisibility(VISIBLE);
            tvMsg.setText(msg);
            tvCancel.setVisibility(isShowCancel ? VISIBLE : GONE);
            tvCancel.setOnClickListener(v -> llDialog.setVisibility(GONE));
            tvConfirm.setOnClickListener(v -> {
                llDialog.setVisibility(GONE);
                onClickListener.onClick(v);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Both send-SMS entries close the panel and dismiss the window before sendSms runs. Saving
        // a customer and moving to the next number leave the window open.
        if (view.getId() == R.id.ll_send_sms1 || view.getId() == R.id.ll_send_sms2) {
            LinearLayout llSubView = this.view.findViewById(R.id.ll_more);
            llSubView.setVisibility(View.GONE);
            dismiss();
            listener.sendSms();
        } else if (view.getId() == R.id.mtv_hung_up_unknown_close) {
            dismiss();
            listener.closeWindow();
        } else if (view.getId() == R.id.ll_save_customer1 ||view.getId() == R.id.ll_save_customer2) {
            listener.createCustomer();
        } else if (view.getId() == R.id.ll_next) {
            listener.onNext();
        } else if (view.getId() == R.id.ll_help) {
            // ll_help opens the ll_more panel, and a tap on the panel itself closes it. Each panel
            // action closes it first.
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
        } else if (view.getId() == R.id.ll_black_list) {
            LinearLayout llSubs = this.view.findViewById(R.id.ll_more);
            llSubs.setVisibility(View.GONE);
            listener.blackList();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key events of any action, down or up, are consumed here. The window is dismissed
        // and onDismiss is reported only when a listener is set.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Log.d(TAG, "dispatchKeyEvent: --------------KEYCODE_BACK2");
            dismiss();
            if (listener != null) {
                listener.onDismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
