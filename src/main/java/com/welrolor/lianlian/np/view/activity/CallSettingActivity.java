/*
 * Screen that lets the user pick a local call type from those the stored outbound call type
 * allows. The label shows the display value of the stored local type and is refreshed in onResume.
 * Tapping the row opens a single-select dialog, and the confirmed choice is mapped back to a type
 * and saved through LocalStorageUtils.
 */
package com.welrolor.lianlian.np.view.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.dialog.SingleMultiSelectDialog;
import com.welrolor.lianlian.np.constant.CallTypeConfig;
import com.welrolor.lianlian.np.constant.DialogBtnType;
import com.welrolor.lianlian.np.databinding.ActivityCallSettingBinding;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;

import java.util.Collections;

/**
 * @path com.welrolor.lianlian.np.view.activity.CallSettingActivity
 */
public class CallSettingActivity extends BaseActivity {

    private static final String TAG = "CallSettingActivity";

    private ActivityCallSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_setting);
        binding.setLifecycleOwner(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tvRightText.setText(CallTypeConfig.getValByType(LocalStorageUtils.getLocalCallType()));
    }

    private void initView() {

        // Read once when the view is set up, so a change to the stored outbound type is seen only
        // when the activity is created again.
        String outCallType = LocalStorageUtils.getOutCallType();

        binding.llCallSetting.setOnClickListener(view -> {

            // Only SIM_SIP and SIM_X offer choices. Every other outbound type, including null,
            // falls through to the toast saying there are no other options.
            if (StringUtils.equals(CallTypeConfig.SIM_SIP.getType(), outCallType)
                    || StringUtils.equals(CallTypeConfig.SIM_X.getType(), outCallType)) {

                String localCallType = LocalStorageUtils.getLocalCallType();
                // The dialog lists display values for the outbound type and preselects the one
                // matching the stored local type. Display values, not type codes, pass through the
                // dialog and are converted back on confirm.
                SingleMultiSelectDialog.newInstance()
                        .setData(CallTypeConfig.getCallTypeItem(outCallType))
                        .setDefault(Collections.singletonList(CallTypeConfig.getValByType(localCallType)))
                        .setSingleSelect(true)
                        .setTitle("选择呼叫方式")
                        .setOnItemClickListener((type, s) -> {
                            // The dialog is single-select, so only the first entry matters.
                            // Cancelling or confirming with nothing selected leaves both storage
                            // and the label unchanged.
                            if (type == DialogBtnType.CONFIRM && s != null && s.size() > 0) {
                                binding.tvRightText.setText(s.get(0));
                                LocalStorageUtils.setLocalCallType(CallTypeConfig.getTypeByVal(s.get(0)));
                            }
                        })
                        .show(getSupportFragmentManager(), "");

            } else {
                ToastUtils.showWindowMessage("暂无其他选项");
            }
        });

    }

}
