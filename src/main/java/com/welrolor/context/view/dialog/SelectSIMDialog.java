/*
 * Dialog that lets the user pick which of two SIM cards places a call. A caller creates it with
 * getInstance and chained setters that store the two SIM labels and the call Intent before showing
 * it. With READ_PHONE_STATE granted on API 23 or higher, initUI fills both rows and shows each
 * SIM's carrier text from the telecom accounts. Tapping a row attaches the matching phone account
 * handle to the stored Intent, records the choice, dismisses the dialog and starts the Intent.
 */
package com.welrolor.context.view.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.component.base.BaseDialogFragment;
import com.welrolor.context.databinding.ContextLayoutSelectSimDialogBinding;
import com.welrolor.context.manager.SimManager;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;

import java.util.List;

/**
 * @Description 选择SIM卡 Dialog
 */
public class SelectSIMDialog extends BaseDialogFragment<ContextLayoutSelectSimDialogBinding, BaseViewModel> {

    private OnSelectSIMClickListener onSelectSIMClickListener;

    /**
     * Row labels stay empty until setSimNumber supplies them; initUI copies them into the views
     * only once, so later calls do not update a dialog already showing.
     */
    private String sim1 = "";
    private String sim2 = "";
    /**
     * onClick stops with a toast while this is still null, so setIntent must run before either row
     * is tapped.
     */
    private Intent intent;
    private static final String TAG = "SelectSIMDialog";

    public SelectSIMDialog setOnSelectSIMClickListener(OnSelectSIMClickListener onSelectSIMClickListener) {
        this.onSelectSIMClickListener = onSelectSIMClickListener;
        return this;
    }

    public static SelectSIMDialog getInstance() {
        return new SelectSIMDialog();
    }

    public SelectSIMDialog setSimNumber(String sim1, String sim2) {
        this.sim1 = sim1;
        this.sim2 = sim2;
        return this;
    }

    public SelectSIMDialog setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }


    @Override
    protected boolean hideNavigationBar() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        binding.tvSIM1.setText(sim1);
        binding.tvSIM2.setText(sim2);
        binding.llSim1.setOnClickListener(this);
        binding.llSim2.setOnClickListener(this);

        Context context = AppContext.getAppContext();

        TelecomManager tm = ((TelecomManager) context
                .getSystemService(Context.TELECOM_SERVICE));

        // The call-capable account APIs need API 23, so older devices skip the carrier lines and
        // keep only the labels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                List<PhoneAccountHandle> phoneAccountHandleList = tm.getCallCapablePhoneAccounts();
                // Carrier text is filled only when there are exactly two accounts; zero, one or
                // more than two leave both carrier fields blank.
                if (phoneAccountHandleList.size() == 0) {
                    //未检测到SIM卡
                } else if (phoneAccountHandleList.size() == 1) {
                    //TODO 显示单卡弹框
                } else if (phoneAccountHandleList.size() == 2) {
                    PhoneAccount phoneAccount = null;
                    phoneAccount = tm.getPhoneAccount(phoneAccountHandleList.get(0));
                    // Account index 0 is shown as SIM 1 and index 1 as SIM 2, the same order
                    // onClick uses when it picks a handle.
                    binding.tvSim1Service.setText(SimManager.getSIMService(phoneAccount.getLabel().toString()));

                    phoneAccount = tm.getPhoneAccount(phoneAccountHandleList.get(1));
                    binding.tvSim2Service.setText(SimManager.getSIMService(phoneAccount.getLabel().toString()));
                }

            } else {
                XLog.d( "callPhone------缺少 READ_PHONE_STATE 权限");
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (intent == null) {
            ToastUtils.showMessage("未知错误，请稍后重试");
            return;
        }

        // Row 2 maps to account index 1; any other clicked view, row 1 included, maps to index 0.
        int sim = 0;
        if (v.getId() == binding.llSim2.getId()) {
            sim = 1;
        }

        Context context = AppContext.getAppContext();

        TelecomManager tm = ((TelecomManager) context
                .getSystemService(Context.TELECOM_SERVICE));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                List<PhoneAccountHandle> phoneAccountHandleList = tm.getCallCapablePhoneAccounts();
                if (phoneAccountHandleList != null && phoneAccountHandleList.size() > 0) {
                    // With only one account, tapping row 2 gives index 1, which fails this check,
                    // so no handle is attached and nothing is recorded, yet the Intent is still
                    // started below.
                    if (sim < phoneAccountHandleList.size()) {
                        // This key is the value of TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE,
                        // which tells the call handler which account to dial from.
                        intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandleList.get(sim));
                        // The choice is stored zero-based, for example 1 for row 2, while the log
                        // below prints it one-based as card 2.
                        CommonDataRepo.setLastCallSim(sim);

                        CommonDataRepo.setSimUseTime(1);

                        XLog.d( "callPhoneBySIM--使用卡" + (sim + 1) + "外呼");
                        XLog.d( "callPhoneBySIM1号码----" + CommonDataRepo.getLine1Number());
                        XLog.d( "callPhoneBySIM2号码----" + CommonDataRepo.getLine2Number());
                    }
                }
            } else {
                XLog.d( "callPhone------缺少 READ_PHONE_STATE 权限");
            }
        }

        // State loss is allowed, so the tap still closes the dialog even if the host's state has
        // already been saved.
        dismissAllowingStateLoss();

        context.startActivity(intent);

    }

    public interface OnSelectSIMClickListener {
        void onSelectSimListener(int sim, String caller);
    }
}
