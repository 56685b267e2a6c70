/*
 * Shows the phone number and urgent phone number passed in the launching intent in two fields,
 * then saves them. Tapping the title bar's right item hides the keyboard, reads both fields and
 * hands them to the view model. The screen closes when savePhoneLiveData emits.
 */
package com.welrolor.lianlian.np.view.activity.setting;

import android.content.Intent;

import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityEditUserPhoneBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.EditUserPhoneViewModel;
import com.welrolor.utils.KeyBoardUtils;

/** @noinspection rawtypes*/
public class EditUserPhoneActivity extends BaseObserverActivity<ActivityEditUserPhoneBinding, EditUserPhoneViewModel> {
    private String phone="";
    private String urgentPhone="";
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so the "" defaults hold only until
        // this method runs.
        phone = intent.getStringExtra("phone");
        urgentPhone = intent.getStringExtra("urgentPhone");
    }

    @Override
    protected void initUI() {

        binding.etVal1.setText(phone);
        binding.etVal2.setText(urgentPhone);
        // The save action sits inside the title bar and is found by its ll_right id.
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(v -> savePhone());
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        // Every emission closes the screen, whatever the response holds.
        vm.savePhoneLiveData.observe(this,response -> finish());
    }

    /**
     * 保存手机号
     */
    private void savePhone() {
        KeyBoardUtils.hideSoftInput(this);
        String phone = binding.etVal1.getValue();
        String urgentPhone = binding.etVal2.getValue();
        vm.savePhone(phone,urgentPhone);
    }
}
