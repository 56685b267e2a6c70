/*
 * Reminder dialog about enabling call recording, shown without any status check. Back presses and
 * outside taps do not cancel it. The confirm button closes it, records that the reminder was shown
 * and reports true to the optional listener. The other two buttons open a how-to screen and the
 * device's recording settings, and both leave the dialog open.
 */
package com.welrolor.lianlian.np.b.view.dialog;

import android.content.Intent;
import android.view.View;

import com.welrolor.context.AppContext;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.b.manager.BSimPhoneManager;
import com.welrolor.lianlian.np.databinding.DialogUyouPermission2Binding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sim.view.HowToOpenRecordingActivity;
import com.welrolor.utils.SysRecordingUtils;

/**
 * 友信开通弹窗
 */
public class BUyouPermissionDialog2 extends BaseDialogFragment<DialogUyouPermission2Binding, BaseViewModel> {

    private BSimPhoneManager.OnCheckUYouPermissionListener listener;

    public static BUyouPermissionDialog2 getInstance() {
        return new BUyouPermissionDialog2();
    }

    public BUyouPermissionDialog2 setOnCheckUYouPermissionListener(BSimPhoneManager.OnCheckUYouPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setCancelable(false);
        binding.tvHowToOpen.setOnClickListener(this);
        binding.tvCheck.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the how-to screen over the current activity while the dialog stays in place.
        if (v.getId() == binding.tvHowToOpen.getId()) {
            startActivity(new Intent(getActivity(), HowToOpenRecordingActivity.class));
        } else if (v.getId() == binding.tvConfirm.getId()) {
            // Dismissal is requested before the flag is written and the listener is notified.
            dismissAllowingStateLoss();
            CommonDataRepo.setRemindFlag(true);//缓存记录已经弹过提醒弹框
            if (listener != null) {
                listener.onCheckUYouPermission(true);
            }
        } else if (v.getId() == binding.tvCheck.getId()) {
            if (SysRecordingUtils.isHUAWEI()) {
                SysRecordingUtils.startHuaweiRecord();
            } else if (SysRecordingUtils.isMIUI()) {
                SysRecordingUtils.startXiaomiRecord();
            } else if (SysRecordingUtils.isOPPO()) {
                SysRecordingUtils.startOppoRecord();
            } else if (SysRecordingUtils.isVIVO()) {
                SysRecordingUtils.startViVoRecord();
            } else {
                // Without a matching vendor check, the dialer opens as the fallback.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                AppContext.getActivityContext().startActivity(intent);
            }
        }
    }
}
