package com.welrolor.context.view.dialog;

import android.view.View;

import com.welrolor.context.component.base.BaseDialogFragment;
import com.welrolor.context.databinding.ContextLayoutIDialogBinding;
import com.welrolor.context.viewmodel.BaseViewModel;

/**
 * The app's message / confirm dialog, set up by chained calls and shown over the Activity in
 * front:
 * <pre>IDialog.getInstance().setMsg("…").setShowCancelBtn(false).setOnConfirmClickListener(() -&gt; …).show();</pre>
 * Buttons: cancel (shown unless setShowCancelBtn(false)), an optional middle button
 * (setShowMiddleBtn(true)) and confirm. Each button closes the dialog, then calls its listener.
 * Each getInstance() gives a new dialog with the defaults (texts "取消" / "确定", cancel button
 * shown, cancelable by back key and outside tap), so one use never carries settings into the next.
 */
public class IDialog extends BaseDialogFragment<ContextLayoutIDialogBinding, BaseViewModel> {

    private String msg = "";
    private String confirmText = "确定";
    private String cancelText = "取消";
    private String middleText = "";
    private boolean showCancelBtn = true;
    private boolean showMiddleBtn = false;
    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;
    private OnMiddleBtnClickListener onMiddleBtnClickListener;

    public static IDialog getInstance() {
        return new IDialog();
    }

    public IDialog setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
        refresh();
        return this;
    }

    public IDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        refresh();
        return this;
    }

    public IDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        refresh();
        return this;
    }

    /** Text of the middle button (shown with setShowMiddleBtn(true)). */
    public IDialog setSetMiddleText(String middleText) {
        this.middleText = middleText;
        refresh();
        return this;
    }

    public IDialog setShowCancelBtn(boolean showCancelBtn) {
        this.showCancelBtn = showCancelBtn;
        refresh();
        return this;
    }

    public IDialog setShowMiddleBtn(boolean showMiddleBtn) {
        this.showMiddleBtn = showMiddleBtn;
        refresh();
        return this;
    }

    /** false: the back key and a tap outside do not close the dialog; only its buttons do. */
    public IDialog setMyCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public IDialog setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
        return this;
    }

    public IDialog setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
        return this;
    }

    public IDialog setOnMiddleBtnClickListener(OnMiddleBtnClickListener listener) {
        this.onMiddleBtnClickListener = listener;
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvCancel.setOnClickListener(this);
        binding.tvMiddle.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        refresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.tvConfirm.getId()) {
            dismissAllowingStateLoss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            }
        } else if (v.getId() == binding.tvCancel.getId()) {
            dismissAllowingStateLoss();
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
        } else if (v.getId() == binding.tvMiddle.getId()) {
            dismissAllowingStateLoss();
            if (onMiddleBtnClickListener != null) {
                onMiddleBtnClickListener.onMiddleBtnClick();
            }
        }
    }

    /** Puts the current settings on the views once they exist. */
    private void refresh() {
        if (binding == null) {
            return;
        }
        binding.tvMsg.setText(msg);
        binding.tvConfirm.setText(confirmText);
        binding.tvCancel.setText(cancelText);
        binding.tvMiddle.setText(middleText);
        binding.tvCancel.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        binding.vLineCancel.setVisibility(showCancelBtn ? View.VISIBLE : View.GONE);
        binding.tvMiddle.setVisibility(showMiddleBtn ? View.VISIBLE : View.GONE);
        binding.vLineMiddle.setVisibility(showMiddleBtn ? View.VISIBLE : View.GONE);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnMiddleBtnClickListener {
        void onMiddleBtnClick();
    }
}
