/*
 * Edits the caller number stored in CommonDataRepo: it pre-fills the field with the saved number,
 * and on confirm saves the entry if it is empty or passes PhoneNumberUtils.isMobile. It then posts
 * the entry on the "update_device_phone_number" LiveDataBus channel and closes the screen.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import com.welrolor.context.LiveDataBus;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.databinding.ActivitySettingCallerBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;

/**
 * 主叫显号设置
 */
public class SettingCallerActivity extends BaseObserverActivity<ActivitySettingCallerBinding, BaseViewModel> {
    private static final String TAG = "SettingCallerActivity";

    @Override
    protected void initUI() {
        super.initUI();
        String phone = CommonDataRepo.getLine1Number();
        if (StringUtils.isNotEmpty(phone)) {
            binding.etPhone.setText(phone);
        }
        binding.btnConfirm.setOnClickListener(view -> {
            String callerPhone = binding.etPhone.getText().toString();
            boolean isMobile = PhoneNumberUtils.isMobile(callerPhone);
            // An empty entry skips the format check and is saved as an empty string; only
            // non-empty text has to pass isMobile.
            if (StringUtils.isNotEmpty(callerPhone) && !isMobile) {
                ToastUtils.showMessage("手机号码格式错误");
                return;
            }
            ToastUtils.showMessage("保存成功");
            CommonDataRepo.setLine1Number(callerPhone);
            // postValue may be called from any thread; observers of this key get the same string
            // that was just saved.
            LiveDataBus.get().with("update_device_phone_number", String.class).postValue(callerPhone);
            finish();
        });
    }
}
