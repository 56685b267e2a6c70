/*
 * Floating window shown after a batch call ends. It binds its inflated layout and routes taps to a
 * BatchHungUpFloatingViewClickListener. The listener on window insets pads the top bar below the
 * system bars. onClick reacts to the ids registered with addOnClickListener: it opens or closes
 * the ll_more panel locally and passes the rest to the listener, dismissing first for send-SMS,
 * close and no-show. showDialog reuses one inline confirm box, and the back key dismisses the
 * window.
 */
package com.welrolor.phone.component;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.welrolor.context.iface.FloatingViewManager;
import com.welrolor.phone.R;
import com.welrolor.phone.component.base.BaseHungUpFloatingLayout;
import com.welrolor.phone.iface.BatchHungUpFloatingViewClickListener;

public class BatchHungUpFloatingView extends BaseHungUpFloatingLayout implements FloatingViewManager {

    private static final String TAG = "UnknownCallOutFloating";

    /**
     * Must be set before taps arrive, since onClick calls it directly. Only dispatchKeyEvent
     * checks for null.
     */
    private BatchHungUpFloatingViewClickListener listener;

    public void setOnClickListener(BatchHungUpFloatingViewClickListener listener) {
        this.listener = listener;
    }

    private LinearLayout llDialog;
    private TextView tvCancel, tvConfirm;
    private TextView tvMsg;

    public BatchHungUpFloatingView(Context context) {
        super(context);
    }

    @Override
    public void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.floating_window_batch_unknown_hung_up, this);
        llDialog = view.findViewById(R.id.ll_dialog);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvMsg = view.findViewById(R.id.tv_msg);
        // Pads top_layout by the top system-window inset so its content sits below the status bar.
        // For example, an inset of 72 px gives top padding 72 and a fixed bottom padding of 16 px,
        // not dp. Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int systemWindowInsetTop = insets.getSystemWindowInsetTop();
            LinearLayout topLayout = findViewById(R.id.top_layout);
            topLayout.setPadding(0, systemWindowInsetTop, 0, 16);
            return insets;
        });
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
     * Each call overwrites the message, the cancel visibility and both handlers set by the call
     * before. Confirm hides the box before invoking onClickListener; that listener must be
     * non-null because it runs later, outside this try block. Setup failures, such as calling this
     * before initView has bound the views, are printed rather than thrown.
     */
    public void showDialog(String msg, boolean isShowCancel, View.OnClickListener onClickListener) {
        try {
            llDialog.setVisibility(VISIBLE);
            tvMsg.setText(msg);
            tvCancel.setVisibility(isShowCancel ? VISIBLE : GONE);
            tvCancel.setOnClickListener(v -> llDialog.setVisibility(GONE));
            tvConfirm.setOnClickListener(v -> {
                llDialog.setVisibility(GONE);
                onClickListener.onClick(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Send-SMS closes the panel and dismisses the window before the listener acts. Save and
        // next keep the window on screen.
        if (view.getId() == R.id.ll_send_sms1 || view.getId() == R.id.ll_send_sms2) {
            LinearLayout llSubView = this.view.findViewById(R.id.ll_more);
            llSubView.setVisibility(View.GONE);
            dismiss();
            listener.sendSms();
        } else if (view.getId() == R.id.mtv_hung_up_unknown_close) {
            dismiss();
            listener.closeWindow();
        } else if (view.getId() == R.id.ll_save_customer1 || view.getId() == R.id.ll_save_customer2) {
            listener.createCustomer();
        } else if (view.getId() == R.id.ll_next) {
            listener.onNext();
        } else if (view.getId() == R.id.ll_help) {
            // ll_help reveals the ll_more panel; tapping the panel, or any action inside it, hides
            // it again.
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
        // Consumes both down and up back events. dismiss runs each time, and onDismiss only when a
        // listener exists.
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
