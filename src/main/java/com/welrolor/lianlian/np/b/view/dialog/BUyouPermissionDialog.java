/*
 * Dialog that checks whether call recording is allowed on the device and reports the result to a
 * listener. The check runs in onResume, so it repeats each time the user comes back, for example
 * from a settings page opened by the recording button. A result of 1 or -1 counts as granted: it
 * reports true and closes the dialog after 1200 ms. Any other value shows the recording button and
 * reports false. Back presses and outside taps do not cancel the dialog, so the confirm row or the
 * delayed close ends it.
 */
package com.welrolor.lianlian.np.b.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrolor.context.AppContext;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.b.manager.BSimPhoneManager;
import com.welrolor.lianlian.np.databinding.DialogUyouPermissionBinding;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.permission.RxPermissionUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SysRecordingUtils;
import com.welrolor.utils.ThreadUtils;

/**
 * 友信开通弹窗
 */
public class BUyouPermissionDialog extends BaseDialogFragment<DialogUyouPermissionBinding, BaseViewModel> {

    private BSimPhoneManager.OnCheckUYouPermissionListener listener;

    public static BUyouPermissionDialog getInstance() {
        return new BUyouPermissionDialog();
    }

    public BUyouPermissionDialog setOnCheckUYouPermissionListener(BSimPhoneManager.OnCheckUYouPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tvStartRecording.setOnClickListener(this);
        binding.tvStartLocation.setOnClickListener(this);
        binding.llConfirm.setOnClickListener(this);
        // The location row is always drawn as granted, with its settings button hidden.
        binding.ivLocation.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_have_permission));
        binding.tvStartLocation.setVisibility(View.GONE);
        // Starts at 1, so a device that matches none of the four vendor checks counts as granted
        // and the dialog closes itself.
        int checkRecord = 1;
        if (SysRecordingUtils.isHUAWEI()) {
            checkRecord = RxPermissionUtils.checkHuaweiRecord2();
        } else if (SysRecordingUtils.isMIUI()) {
            checkRecord = RxPermissionUtils.checkXiaomiRecord2();
        } else if (SysRecordingUtils.isOPPO()) {
            checkRecord = RxPermissionUtils.checkOppoRecord2();
        } else if (SysRecordingUtils.isVIVO()) {
            checkRecord = RxPermissionUtils.checkViVoRecord2();
        }
        if (checkRecord == 0) {
            binding.ivRecording.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
            binding.tvStartRecording.setVisibility(View.VISIBLE);
        } else {
            binding.ivRecording.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_have_permission));
            binding.tvStartRecording.setVisibility(View.GONE);
        }
        // Both 1 and -1 pass. For example, 0 reaches the else branch, which reports false while
        // the dialog stays open.
        if (checkRecord == 1 || checkRecord == -1) {
            ThreadUtils.runOnUiThreadDelayed(this::dismissAllowingStateLoss, 1200);
            // The listener is optional. Because this code runs on every resume, the listener may
            // be told the result more than once.
            if (listener != null) {
                listener.onCheckUYouPermission(true);
            }
        } else {
            if (listener != null) {
                listener.onCheckUYouPermission(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == binding.tvStartLocation.getId()) {
            Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI opens this app's own page in the system settings, where its
            // permissions can be changed.
            i.setData(Uri.parse("package:" + AppContext.getAppContext().getPackageName()));
            startActivity(i);
        } else if (v.getId() == binding.tvStartRecording.getId()) {
            if (SysRecordingUtils.isHUAWEI()) {
                SysRecordingUtils.startHuaweiRecord();
            } else if (SysRecordingUtils.isMIUI()) {
                SysRecordingUtils.startXiaomiRecord();
            } else if (SysRecordingUtils.isOPPO()) {
                SysRecordingUtils.startOppoRecord();
            } else if (SysRecordingUtils.isVIVO()) {
                SysRecordingUtils.startViVoRecord();
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                AppContext.getActivityContext().startActivity(intent);
            }
        } else if (v.getId() == binding.llConfirm.getId()) {
            dismissAllowingStateLoss();
        }
    }
}
