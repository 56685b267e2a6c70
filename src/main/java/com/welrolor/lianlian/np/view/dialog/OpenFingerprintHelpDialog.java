/*
 * Shows a help dialog with four status icons for fingerprint-related checks, plus a title, a
 * message and a confirm button. Callers set it up with chained setters after getInstance and
 * before it is shown. The base class then runs initData to pick the icons and initUI to fill in
 * the text, so every setter must run before those hooks. A confirm tap dismisses the dialog first
 * and then calls the confirm listener, if one is set.
 */
package com.welrolor.lianlian.np.view.dialog;

import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import android.os.Build;
import android.view.View;

import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.DialogOpenFingerprintHelpBinding;
import com.welrolor.utils.FingerUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class OpenFingerprintHelpDialog extends BaseDialogFragment<DialogOpenFingerprintHelpBinding, BaseViewModel> {

    //标题文字
    private String title;
    //正文文字
    private String msg;
    //确认文字
    private String confirmText;
    //取消文字
    private String cancelText;
    //确认监听器
    private OnConfirmClickListener confirmClickListener;
    //取消监听器
    private OnCancelClickListener cancelClickListener;

    //是否显示取消按钮
    private boolean showCancelBtn = true;


    /**
     * Each call returns a new, unconfigured instance; any text field left unset falls back as
     * described in initUI.
     */
    public static OpenFingerprintHelpDialog getInstance(){
        return new OpenFingerprintHelpDialog();
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained, e.g.
     * getInstance().setTitle(t).setMsg(m).
     */
    public OpenFingerprintHelpDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public OpenFingerprintHelpDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public OpenFingerprintHelpDialog setOnConfirmClickListener(OnConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    public OpenFingerprintHelpDialog setOnCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public OpenFingerprintHelpDialog setShowCancelBtn(boolean showCancelBtn) {
        this.showCancelBtn = showCancelBtn;
        return this;
    }

    public OpenFingerprintHelpDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public OpenFingerprintHelpDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    protected void initData() {
        super.initData();
        // Below API level M (23) no check runs and all four icons get the no-permission image.
        // From M up, iv0 always gets the have-permission image, and iv1 to iv3 each follow one
        // FingerUtils check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.iv0.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_have_permission));
            // The three checks are independent, each through its own
            // FingerUtils.getInstance(getContext()) call, so any mix of have and no icons can
            // appear on iv1 to iv3.
            if (FingerUtils.getInstance(getContext()).isHardFinger()) {
                binding.iv1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_have_permission));
            } else {
                binding.iv1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
            }
            if (FingerUtils.getInstance(getContext()).isWindowSafe()) {
                binding.iv2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_have_permission));
            } else {
                binding.iv2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
            }
            if (FingerUtils.getInstance(getContext()).isHaveHandler()) {
                binding.iv3.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_have_permission));
            } else {
                binding.iv3.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
            }
        } else {
            binding.iv0.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
            binding.iv1.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
            binding.iv2.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
            binding.iv3.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        // A null or empty title leaves whatever text the layout gives tvTitle. Confirm text below
        // follows the same rule.
        if (StringUtils.isNotEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        // The message is set with no emptiness check, so a null msg replaces any layout text with
        // empty text.
        binding.tvMsg.setText(msg);
        if (StringUtils.isNotEmpty(confirmText)) {
            binding.tvConfirm.setText(confirmText);
        }
        // Confirm taps reach onClick below because this fragment is registered as the listener.
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The dialog is dismissed before the listener runs. With no listener set, the tap only
        // closes the dialog.
        if (view.getId() == binding.tvConfirm.getId()) {
            dismissAllowingStateLoss();
            if (confirmClickListener != null) {
                confirmClickListener.onConfirm();
            }
        }
    }

    @Override
    protected boolean hideNavigationBar() {
        return true;
    }

    /**
     * Called after a confirm tap, once dismissal has been requested.
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

}
