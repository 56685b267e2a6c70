/*
 * A centered 275 dp-wide confirm dialog set up through chained setters before it is shown.
 * initView reads those fields, so set them before the view is created. The message row appears
 * only when there is message text. The cancel button can be hidden, and confirm dismisses the
 * dialog before calling the listener.
 */
package com.welrolor.lianlian.np.component.dialog;

import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.dialog.base.BaseDialogFragment;
import com.welrolor.lianlian.np.iface.OnMyClickListener;

import org.apache.commons.lang3.StringUtils;

public class MyAlertDialog extends BaseDialogFragment {

    private String title;
    private String confirmText;
    private String msg;
    private OnMyClickListener listener;
    /**
     * Both default to true: a cancel button is shown and an outside tap closes the dialog unless
     * the setters change them.
     */
    private boolean showCancelBtn = true;
    private boolean isCancelable = true;

    public MyAlertDialog() {
    }

    public static MyAlertDialog getInstance(FragmentActivity mActivity) {
        // The activity goes into a static field, shared by every instance, so each call replaces
        // the value for all of them.
        MyAlertDialog.mActivity = mActivity;
        Bundle bundle = new Bundle();
        MyAlertDialog alertDialog = new MyAlertDialog();
        alertDialog.setArguments(bundle);
        return alertDialog;
    }

    public MyAlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public MyAlertDialog setConfirmListener(OnMyClickListener listener) {
        this.listener = listener;
        return this;
    }

    public MyAlertDialog setShowCancelBtn(boolean showCancelBtn) {
        this.showCancelBtn = showCancelBtn;
        return this;
    }

    public MyAlertDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public MyAlertDialog setCancelableClickOutSide(boolean cancelable) {
        isCancelable = cancelable;
        return this;
    }

    @Override
    protected Pair<Integer, Integer> getDialogSize() {
        return new Pair<>(SizeUtils.dp2px(275), 0);
    }

    @Override
    public boolean getCancelableClickOutSide() {
        return isCancelable;
    }

    @Override
    protected void initView() {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        LinearLayout llMsg = view.findViewById(R.id.ll_msg);
        LinearLayout llContent = view.findViewById(R.id.ll_content);
        tvTitle.setText(title);
        tvMsg.setText(msg);
        // With no message, the content area is fixed at 76 dp and the message row's visibility is
        // left as the layout sets it.
        if (StringUtils.isEmpty(msg)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llContent.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(76);
            llContent.setLayoutParams(layoutParams);
        } else {
            llMsg.setVisibility(View.VISIBLE);
        }

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // When confirmText is empty, the button keeps the label from the layout.
        if (StringUtils.isNotEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        if (!showCancelBtn) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(v -> {
                // dismissAllowingStateLoss doesn't throw if the host state was already saved.
                dismissAllowingStateLoss();
            });
        }

        tvConfirm.setOnClickListener(v -> {
            // Dismissal comes first, so the listener runs after the dialog has been asked to
            // close.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onMyClick();
            }
        });
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_alert_dialog;
    }
}
