/*
 * A dialog that asks the user to turn on the phone's call recording, without checking whether it
 * is already on. It offers three actions: a help screen, the vendor's recording settings (or the
 * dialer on other devices), and a confirm button. Only confirm closes the dialog, and it is also
 * the only action that calls the listener, always with true.
 */
package com.welrolor.lianlian.np.view.dialog;

import android.content.Intent;
import android.view.View;

import com.welrolor.context.AppContext;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.DialogUyouPermission2Binding;
import com.welrolor.lianlian.np.manager.SimPhoneManager;
import com.welrolor.lianlian.np.view.dialog.base.BaseDialogFragment;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sim.view.HowToOpenRecordingActivity;
import com.welrolor.utils.SysRecordingUtils;

public class UyouPermissionDialog2 extends BaseDialogFragment<DialogUyouPermission2Binding, BaseViewModel> {

  /**
   * Called only from the confirm click, never with false.
   */
  private SimPhoneManager.OnCheckUYouPermissionListener listener;

  public static UyouPermissionDialog2 getInstance() {
    return new UyouPermissionDialog2();
  }

  public UyouPermissionDialog2 setOnCheckUYouPermissionListener(SimPhoneManager.OnCheckUYouPermissionListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  protected void initUI() {
    super.initUI();
    // Not cancelable, so the listener is only reached when the user presses tvConfirm.
    setCancelable(false);
    binding.tvHowToOpen.setOnClickListener(this);
    binding.tvCheck.setOnClickListener(this);
    binding.tvConfirm.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == binding.tvHowToOpen.getId()) {
      startActivity(new Intent(getActivity(), HowToOpenRecordingActivity.class));
    } else if (v.getId() == binding.tvConfirm.getId()) {
      dismissAllowingStateLoss();
      // The remind flag is stored in CommonDataRepo before the listener runs, so the listener can
      // already see it.
      CommonDataRepo.setRemindFlag(true);
      if (listener != null) {
        listener.onCheckUYouPermission(true);
      }
    } else if (v.getId() == binding.tvCheck.getId()) {
      // Same vendor order as UyouPermissionDialog: Huawei, then MIUI, OPPO and vivo, with the
      // dialer as the fallback.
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
    }
  }
}
