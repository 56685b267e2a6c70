/*
 * Collects a rejection reason in a text field with a live character counter, then passes the text
 * to the caller's listener. Close and confirm both hide the soft keyboard and dismiss the dialog
 * 30 ms later on the UI thread. Confirm refuses empty input with a toast and leaves the dialog
 * open.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.view.View;
import android.widget.EditText;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.base.BaseObserverDialogFragment;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.DialogInputBinding;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.ThreadUtils;

public class RejectReasonInputDialog extends BaseObserverDialogFragment<DialogInputBinding, BaseViewModel> implements IEditText.OnTextChangedListener {

    private static final String TAG = "RejectReasonInputDialog";
    private OnInputDialogClickListener listener;

    public static RejectReasonInputDialog getInstance() {
        return new RejectReasonInputDialog();
    }

    public RejectReasonInputDialog setOnInputDialogClickListener(OnInputDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.layoutClose.llClose.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.etReason.setOnTextChangedListener(this);
    }

    @Override
    public void onTextChanged(EditText editText, String temp) {
        if (editText.getId() == binding.etReason.getId()) {
            String count;
            // The counter shows the current length over 200, e.g. 37 characters gives "37/200",
            // and null or empty text gives "0/200". The 200 exists only in this label.
            if (StringUtils.isNotEmpty(temp)) {
                count = temp.length() + "/200";
            } else {
                count = "0/200";
            }
            binding.tvCount.setText(count);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == binding.layoutClose.llClose.getId()) {
            KeyBoardUtils.hideSoftInput(binding.etReason);
            // Dismissal is posted 30 ms later instead of running right after hideSoftInput.
            ThreadUtils.runOnUiThreadDelayed(this::dismissAllowingStateLoss, 30L);
        } else if (view.getId() == binding.tvConfirm.getId()) {
            // With no listener set, confirm does nothing: no check, no toast and no dismissal.
            if (listener != null) {
                // The text is read at tap time and captured by the lambda, so later edits do not
                // reach the listener.
                String text = binding.etReason.getText().toString();
                if (StringUtils.isEmpty(text)) {
                    ToastUtils.showMessage("请输入驳回原因");
                    return;
                }
                KeyBoardUtils.hideSoftInput(binding.etReason);
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    // Inside the delayed task the dialog is dismissed first, then the listener
                    // gets the captured text.
                    dismissAllowingStateLoss();
                    listener.onConfirmClick(text);
                }, 30L);
            }
        }
    }


    public interface OnInputDialogClickListener {
        void onConfirmClick(String rejectReason);
    }


}
