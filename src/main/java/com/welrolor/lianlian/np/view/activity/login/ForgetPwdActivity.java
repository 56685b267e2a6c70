/*
 * Runs the forgot-password flow: request a verification code for a phone number, then check it and
 * move on to password reset or company selection. The TimerDownView click passes its TextView to
 * getAuthCode, which keeps it so the code response can run a 60-second countdown on it. The code
 * response is stored in checkVerifyCodeBean. On Next, a flag of "1" fetches a company list with
 * its token and opens SelectCompanyLoginActivity; otherwise the code is verified and
 * ResetPwdActivity opens. Both follow-up screens read the phone and code captured on Next.
 */
package com.welrolor.lianlian.np.view.activity.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welrolor.context.component.IEditText;
import com.welrolor.context.help.EditTextHelper;
import com.welrolor.lianlian.np.bean.CheckVerifyCodeBean;
import com.welrolor.lianlian.np.component.TimerDownView;
import com.welrolor.lianlian.np.constant.ModifyPwdType;
import com.welrolor.lianlian.np.databinding.ActivityForgetPwdBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.view.activity.setting.ResetPwdActivity;
import com.welrolor.lianlian.np.viewmodel.ForgetPwdViewModel;
import com.welrolor.utils.CountDownTimerUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.KeyBoardUtils;
import com.welrolor.utils.StringUtils;

public class ForgetPwdActivity extends BaseObserverActivity<ActivityForgetPwdBinding, ForgetPwdViewModel> implements IEditText.OnTextChangedListener, View.OnClickListener {

    private static final String TAG = "ForgetPwdActivity";
    /**
     * Set only by authCodeLiveData, so it is null until a code request succeeds; its flag picks
     * onClick's path and its token is passed on.
     */
    private CheckVerifyCodeBean checkVerifyCodeBean;
    /**
     * The countdown runs on this view, so getAuthCode must store it before authCodeLiveData fires.
     */
    private TextView tvTimerDown;
    /**
     * Phone and code are captured in onClick rather than while typing, so launched screens get the
     * values from the moment Next was pressed.
     */
    private String phone = "";
    private String authCode = "";

    @Override
    protected void initUI() {
        binding.timerDownView.setOnClickListener((TimerDownView.OnClickListener) this::getAuthCode);
        binding.etPhone.setOnTextChangedListener(this);
        binding.tvNextStep.setOnClickListener(this);
        EditTextHelper.setHintTextSize(binding.etPhone, 14, binding.etPhone.getHint().toString());
        EditTextHelper.setHintTextSize(binding.etAuthCode, 14, binding.etAuthCode.getHint().toString());
        // A touch-down anywhere on the parent hides the keyboard; returning false leaves the event
        // unconsumed, so child views still receive it.
        binding.llParent.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    KeyBoardUtils.hideSoftInput(view);
            }
            return false;
        });
    }


    @Override
    protected void bindLiveData() {
        super.bindLiveData();
        vm.authCodeLiveData.observe(this, bean -> {
            checkVerifyCodeBean = bean;
            // The code button stays disabled during a countdown of 60*1000 ms total with 1000 ms
            // ticks, which gives 60 updates.
            binding.timerDownView.setEnable(false);
            new CountDownTimerUtils(tvTimerDown, 60 * 1000, 1000).start();
        });
        vm.checkResultLiveData.observe(this, response -> {
            Intent intent = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
            // The token is added only when non-empty; ResetPwdActivity always gets phone, code and
            // type TYPE_FORGET.
            if (checkVerifyCodeBean != null && StringUtils.isNotEmpty(checkVerifyCodeBean.getToken())) {
                intent.putExtra("token", checkVerifyCodeBean.getToken());
            }
            intent.putExtra("phone", phone);
            intent.putExtra("authCode", authCode);
            intent.putExtra("type", ModifyPwdType.TYPE_FORGET);
            startActivity(new Intent(intent));
        });
        vm.companyListLiveData.observe(this, bean -> {
            Intent intent = new Intent(ForgetPwdActivity.this, SelectCompanyLoginActivity.class);
            intent.putExtra("pwd", "");
            // This observer fires only after getCompanyList, which onClick calls only when
            // checkVerifyCodeBean is non-null with flag "1", so the bean is present here.
            intent.putExtra("token", checkVerifyCodeBean.getToken());
            intent.putExtra("company", GsonUtils.toJson(bean.getCompany()));
            intent.putExtra("mobile", phone);
            intent.putExtra("mobileCode", authCode);
            // This sends an empty "pwd" and type "2", while LoginActivity sends the real password
            // and type "1" to the same screen.
            intent.putExtra("type", "2");
            startActivity(intent);
        });
    }

    private void getAuthCode(TextView tvAuthCodeBtn) {
        tvTimerDown = tvAuthCodeBtn;
        vm.getAuthCode(binding.etPhone.getValue());
    }

    @Override
    public void onTextChanged(EditText editText, String s) {
        if (editText.getId() == binding.etPhone.getId()) {
            if (StringUtils.isNotEmpty(s)) {
                binding.etPhone.setTypeface(Typeface.DEFAULT_BOLD);
                // The code button is enabled once the input has at least 11 characters; clearing
                // the field resets only the typeface and leaves the enabled state unchanged.
                binding.timerDownView.setEnable(s.length() >= 11);
            } else {
                binding.etPhone.setTypeface(Typeface.DEFAULT);
            }
        } else if (editText.getId() == binding.etAuthCode.getId() && StringUtils.isNotEmpty(s)) {
            if (StringUtils.isNotEmpty(s)) {
                binding.etAuthCode.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                binding.etAuthCode.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.tvNextStep.getId()) {
            phone = binding.etPhone.getValue();
            authCode = binding.etAuthCode.getValue();
            // Flag "1" from the code response skips the separate code check and goes straight to
            // fetching the company list with that token.
            if (checkVerifyCodeBean != null && StringUtils.equals("1", checkVerifyCodeBean.getFlag())) {
                vm.getCompanyList(checkVerifyCodeBean.getToken());
            } else {
                vm.checkAuthCode(phone, authCode);
            }
        }
    }
}
