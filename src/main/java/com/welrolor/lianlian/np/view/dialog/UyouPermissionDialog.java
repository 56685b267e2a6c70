/*
 * A dialog that checks whether call recording is allowed on this device and tells the listener the
 * result each time the fragment resumes. The check uses a vendor-specific routine for Huawei,
 * MIUI, OPPO and vivo, and treats any other device as allowed. When recording is allowed or can't
 * be checked, the dialog closes itself after a short delay. Otherwise it stays open with a button
 * that opens the vendor's recording settings.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.welrolor.context.AppContext;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.DialogUyouPermissionBinding;
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.permission.RxPermissionUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.SysRecordingUtils;
import com.welrolor.utils.ThreadUtils;

public class UyouPermissionDialog extends BaseDialogFragment<DialogUyouPermissionBinding, BaseViewModel> {

  /**
   * Gets true or false from each check in onResume, so it can be called more than once while the
   * dialog is shown.
   */
  private SimPhoneManager.OnCheckUYouPermissionListener listener;

  public static UyouPermissionDialog getInstance() {
    return new UyouPermissionDialog();
  }

  public UyouPermissionDialog setOnCheckUYouPermissionListener(SimPhoneManager.OnCheckUYouPermissionListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  protected void initUI() {
    super.initUI();
    // Back and outside taps can't close the dialog; only llConfirm or the automatic dismiss can.
    setCancelable(false);
  }

  @Override
  public void onResume() {
    super.onResume();

    // The check and click wiring run in onResume, not initUI, so they run again when the user
    // comes back from a settings screen they opened here.
    binding.tvStartRecording.setOnClickListener(this);
    binding.tvStartLocation.setOnClickListener(this);
    binding.llConfirm.setOnClickListener(this);

    // The location row is always shown as granted, with its button hidden.
    binding.ivLocation.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_have_permission));
    binding.tvStartLocation.setVisibility(View.GONE);

    // Starts at 1 (allowed), so devices from none of the four vendors pass without a check.
    int record = 1;
    if (SysRecordingUtils.isHUAWEI()) {
      record = RxPermissionUtils.checkHuaweiRecord2();
    } else if (SysRecordingUtils.isMIUI()) {
      record = RxPermissionUtils.checkXiaomiRecord2();
    } else if (SysRecordingUtils.isOPPO()) {
      record = RxPermissionUtils.checkOppoRecord2();
    } else if (SysRecordingUtils.isVIVO()) {
      record = RxPermissionUtils.checkViVoRecord2();
    }
    if (record == 0) {//无录音权限
      binding.ivRecording.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_no_permission));
      binding.tvStartRecording.setVisibility(View.VISIBLE);
    } else {
      binding.ivRecording.setImageBitmap(ResourceUtils.getBitmap(R.mipmap.ic_have_permission));
      binding.tvStartRecording.setVisibility(View.GONE);
    }

    // A result of 1 or -1 passes; 0 stays open and reports false.
    boolean can = record == 1 || record == -1;//有录音权限或不能检测
    if (can) {
      // The listener is told true at once, and the dialog closes 1200 ms later.
      ThreadUtils.runOnUiThreadDelayed(this::dismissAllowingStateLoss, 1200);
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
      Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      // The "package:" URI opens this app's own details page in system settings.
      intent.setData(Uri.parse("package:" + AppContext.getAppContext().getPackageName()));
      startActivity(intent);
    } else if (v.getId() == binding.tvStartRecording.getId()) {
      if (SysRecordingUtils.isHUAWEI()) {
        SysRecordingUtils.startHuaweiRecord();
      } else if (SysRecordingUtils.isMIUI()) {
        SysRecordingUtils.startXiaomiRecord();
      } else if (SysRecordingUtils.isOPPO()) {
        SysRecordingUtils.startOppoRecord();
      } else if (SysRecordingUtils.isVIVO()) {
        SysRecordingUtils.startViVoRecord();
      } else {//open dialer
        Intent intent = new Intent(Intent.ACTION_DIAL);
        AppContext.getActivityContext().startActivity(intent);
      }
    } else if (v.getId() == binding.llConfirm.getId()) {
      dismissAllowingStateLoss();
    }
  }
}
