/*
 * Lets the user choose between automatic and manual dialing for call tasks. The choice is saved to
 * CommonDataRepo only when they confirm or pick the remind option. Optional setters change the
 * title, button texts and cancel visibility before showing. initUI reads the saved mode and
 * interval. Clicks on the two option frames only change the in-memory selection and its checkmark.
 */
package com.welrolor.lianlian.np.view.dialog;

import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import android.view.View;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.DialogSelectCallTaskModelBinding;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class SelectCallTaskModelDialog extends BaseDialogFragment<DialogSelectCallTaskModelBinding, BaseViewModel> {

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

    private String title;

    /**
     * Defaults to true, so the cancel button is visible unless setShowCancelBtn(false) is called.
     */
    private boolean showCancelBtn = true;

    private String confirmText;

    private String cancelText;

    private OnConfirmClickListener confirmClickListener;

    private OnCancelClickListener cancelClickListener;

    // 1: auto dial, 2: manual dial
    private int model = 2;

    public static SelectCallTaskModelDialog getInstance() {
        return new SelectCallTaskModelDialog();
    }


    public SelectCallTaskModelDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SelectCallTaskModelDialog setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    public SelectCallTaskModelDialog setOnCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public SelectCallTaskModelDialog setShowCancelBtn(boolean showCancelBtn) {
        this.showCancelBtn = showCancelBtn;
        return this;
    }

    public SelectCallTaskModelDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public SelectCallTaskModelDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Empty or null texts keep whatever the layout defines, so each setter is optional.
        if (StringUtils.isNotEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (StringUtils.isNotEmpty(confirmText)) {
            binding.tvConfirm.setText(confirmText);
        }
        if (StringUtils.isNotEmpty(cancelText)) {
            binding.tvCancel.setText(cancelText);
        }
        if (showCancelBtn) {
            binding.tvCancel.setVisibility(View.VISIBLE);
        } else {
            binding.tvCancel.setVisibility(View.GONE);
        }
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);

        binding.flAuto.setOnClickListener(this);
        binding.flManual.setOnClickListener(this);

        binding.llRemind.setOnClickListener(this);

        // The saved mode overrides the field default. Any value other than 1, including unset or
        // invalid values, is shown as manual.
        model = CommonDataRepo.getCallTaskModel();
        if (model == 1) {
            binding.iv2.setVisibility(View.GONE);
            binding.iv1.setVisibility(View.VISIBLE);
            binding.iv1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_run_success2));
        } else {
            binding.iv1.setVisibility(View.GONE);
            binding.iv2.setVisibility(View.VISIBLE);
            binding.iv2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_run_success2));
        }
        int interval = CommonDataRepo.getCallTaskInterval();
        // A stored interval of zero or less falls back to 3. For example, a stored 0 displays a
        // 3-second wait, while a stored 5 displays 5.
        if (interval <= 0) interval = 3;
        binding.tv1.setText("上个电话挂断，" + interval + "秒后自动拨打下一个");

    }

    @Override
    protected boolean hideNavigationBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Cancel dismisses without saving, so any option the user tapped is discarded.
        if (view.getId() == binding.tvCancel.getId()) {
            dismissAllowingStateLoss();
            if (cancelClickListener != null) {
                cancelClickListener.onCancel();
            }
        } else if (view.getId() == binding.tvConfirm.getId()) {
            // Confirm saves the selected mode and turns the remind flag off. The dialog is
            // dismissed before the listener runs.
            dismissAllowingStateLoss();
            CommonDataRepo.setCallTaskModel(model);
            CommonDataRepo.setCallTaskModelRemind(false);
            if (confirmClickListener != null) {
                confirmClickListener.onConfirm();
            }
        } else if (view.getId() == binding.flAuto.getId()) {
            // Selecting auto hides the manual checkmark and sets model to 1. Nothing is saved
            // until confirm or remind is clicked.
            binding.iv2.setVisibility(View.GONE);
            binding.iv1.setVisibility(View.VISIBLE);
            binding.iv1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_run_success2));
            model = 1;
        } else if (view.getId() == binding.flManual.getId()) {
            binding.iv1.setVisibility(View.GONE);
            binding.iv2.setVisibility(View.VISIBLE);
            binding.iv2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_run_success2));
            model = 2;
        } else if (view.getId() == binding.llRemind.getId()) {
            // The remind row acts like confirm, but it stores the remind flag as true instead of
            // false.
            dismissAllowingStateLoss();
            CommonDataRepo.setCallTaskModel(model);
            CommonDataRepo.setCallTaskModelRemind(true);
            if (confirmClickListener != null) {
                confirmClickListener.onConfirm();
            }
        }
    }
}
