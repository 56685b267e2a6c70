/*
 * Phone-and-password login screen. Typing a valid mobile number moves focus to the password field,
 * and the login button's background changes once the password reaches five characters. Pressing
 * the button checks the number format and calls the view model. The loginLiveData result either
 * opens company selection with the token, password and company list (flag "1") or records the
 * re-auth time and opens MainActivity, and this screen finishes in both cases. On first install,
 * onResume shows a privacy policy dialog once per activity instance.
 */
package com.welrolor.lianlian.np.view.activity.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.MainActivity;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.databinding.ActivityLoginBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.dialog.PrivacyPolicyDialog;
import com.welrolor.lianlian.np.viewmodel.LoginViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.ResourceUtils;
import com.welrolor.utils.StringUtils;

public class LoginActivity extends BaseObserverActivity<ActivityLoginBinding, LoginViewModel> implements View.OnClickListener {

    //是否出现了隐私提示框
    private boolean isShow = false;

    @Override
    protected void initUI() {
        super.initUI();
        // Each title view gets a typeface from the bundled fonts asset; the third title sits
        // inside the included llInc layout, so it is found with findViewById.
        binding.tvPhoneTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        binding.tvPwdTitle.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        TextView tv = binding.llInc.findViewById(R.id.tv_title);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/DingTalk_JinBuTi_Regular.ttf"));
        binding.btnLogin.setOnClickListener(this);
        binding.llRoot.setOnClickListener(this);
        // The touch listener returns false, so llRoot's click listener still fires; both of them
        // hide the keyboard.
        binding.llRoot.setOnTouchListener((v, event) -> {
            KeyBoardUtils.hideSoftInput(binding.etPhone);
            return false;
        });
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Focus moves to the password field as soon as the text is a valid mobile number,
                // checked after every edit.
                if (PhoneNumberUtils.isMobile(editable.toString())) {
                    binding.etPwd.requestFocus();
                }
            }
        });
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the drawable changes at the five-character threshold; the button stays
                // clickable for shorter passwords.
                if (editable.length() >= 5) {
                    binding.btnLogin.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.login_button));
                } else {
                    binding.btnLogin.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.login_button2));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isShow stops the dialog from reappearing on every resume; it is an instance field, so a
        // recreated activity shows it again while the first-install flag is still set.
        if (CommonDataRepo.getAppIsFirstInstall() && !isShow) {
            isShow = true;
            PrivacyPolicyDialog.getInstance().show();
        }
    }

    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.loginLiveData.observe(this, login -> {
            Intent intent;
            // Flag "1" leads to SelectCompanyLoginActivity with the trimmed password, token, type
            // and lType "1", and the company list as JSON.
            if (StringUtils.equals("1", login.getFlag())) {
                intent = new Intent(LoginActivity.this, SelectCompanyLoginActivity.class);
                intent.putExtra("pwd", StringUtils.trim(binding.etPwd.getValue()));
                intent.putExtra("token", login.getToken());
                intent.putExtra("type", "1");
                intent.putExtra("lType", "1");
                intent.putExtra("company", GsonUtils.toJson(login.getCompany()));
            } else {
                // Only the direct path records the re-auth time here; FingerprintAuthActivity
                // makes the same call after a successful check.
                CommonDataRepo.setReAuth2Login(System.currentTimeMillis());
                intent = new Intent(LoginActivity.this, MainActivity.class);
            }
            startActivity(intent);
            // Finishing on both paths removes the login screen from the back stack.
            finish();
        });
    }


    @Override
    protected void initRequest() {
        super.initRequest();
        vm.getLocalVersion();
    }

    @Override
    protected boolean whiteNavigationBar() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        // Replaces the base immersion setup: not full screen, automatic dark status-bar text, and
        // the navigation bar coloured bg_color3.
        ImmersionBar.with(this)
                .fullScreen(false)
                .autoDarkModeEnable(true)
                .autoStatusBarDarkModeEnable(true)
                .navigationBarColor(R.color.bg_color3)
                .init();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.llRoot.getId()) {
            KeyBoardUtils.hideSoftInput(binding.etPhone);
        } else if (view.getId() == binding.btnLogin.getId()) {
            // Only the phone number is checked on the client; the password is passed as typed,
            // even when empty.
            if (!PhoneNumberUtils.isMobile(binding.etPhone.getValue())) {
                ToastUtils.showMessage("请输入正确的手机号");
                return;
            }
            vm.login(binding.etPhone.getValue(), binding.etPwd.getValue());
        }
    }

}
