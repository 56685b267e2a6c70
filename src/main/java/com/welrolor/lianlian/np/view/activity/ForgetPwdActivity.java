/*
 * First step of password recovery: the user enters a phone number, requests an SMS code, and
 * submits both for checking. Requests go through ForgetPwdViewModel, and its two observed results
 * drive the screen. A sent code starts a 60-second countdown on the timer view's text. A passed
 * check opens ResetPwdActivity in forget mode with the phone and code, which the phone and
 * authCode fields carry from checkAuthCode to that observer.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.TimerDownView;
import com.welrolor.lianlian.np.databinding.ActivityForgetPwdBinding;
import com.welrolor.lianlian.np.utils.CountDownTimerUtils;
import com.welrolor.lianlian.np.utils.EditTextUtils;
import com.welrolor.lianlian.np.utils.PhoneNumberUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;
import com.welrolor.lianlian.np.viewmodel.ForgetPwdViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity {

    private static final String TAG = "ForgetPwdActivity";

    private ActivityForgetPwdBinding binding;

    private ForgetPwdViewModel viewModel;

    /**
     * Set by getAuthCode from the timer view's click, so the send-code observer knows which text
     * view to count down on. It is null until the first click.
     */
    private TextView tvTimerDown;


    private String phone;
    private String authCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = "";
        authCode = "";
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(ForgetPwdViewModel.class);

        initAuthCodeEditText();

        binding.timerDownView.setOnClickListener((TimerDownView.OnClickListener) this::getAuthCode);

        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(view -> checkAuthCode());

        viewModel.observeAuthCode().observe(this, response -> {
            ToastUtils.dismiss();
            if (StringUtils.equals("1", response.getStatus())) {
                ToastUtils.showMessage("已发送短信至该手机");
                // The countdown runs for 60 * 1000 ms in 1000 ms steps, that is 60 one-second
                // ticks on tvTimerDown.
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(tvTimerDown, 60 * 1000, 1000);
                countDownTimerUtils.start();
            } else {
                ToastUtils.showMessage(response.getMsg());
            }
        });

        viewModel.observeCheckResult().observe(this, response -> {
            ToastUtils.dismiss();
            // Only status "1" proceeds. Any other status shows a generic phone-or-code error
            // rather than the server message, unlike the send-code observer.
            if (StringUtils.equals("1", response.getStatus())) {
                Intent intent = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("authCode", authCode);
                intent.putExtra("type", ResetPwdActivity.Type.TYPE_FORGET);
                startActivity(new Intent(intent));
            } else {
                ToastUtils.showMessage("手机号或验证码错误");
            }
        });

        // Each touch-down anywhere on the root hides the keyboard. Returning false leaves the
        // event unconsumed, so other handling of it continues.
        binding.rlRoot.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(v);
            }
            return false;
        });

    }

    private void initAuthCodeEditText() {
        EditTextUtils.setHintTextSize(binding.etAuthCode, StringUtils.getString(R.string.auth_code));

        // The line under the code field switches to line_color2 while the field has focus and back
        // to line_color1 when focus leaves.
        binding.etAuthCode.setOnFocusChangeListener((view, b) -> {
            if (b) {
                binding.vLine.setBackgroundColor(getResources().getColor(R.color.line_color2));
            } else {
                binding.vLine.setBackgroundColor(getResources().getColor(R.color.line_color1));
            }
        });
    }

    private void getAuthCode(TextView tvTimerDown) {
        this.tvTimerDown = tvTimerDown;
        // Reads the number into a local, so the phone field forwarded to ResetPwdActivity is set
        // only by checkAuthCode.
        String phone = binding.letPhone.getEtValue();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showMessage("请输入手机号");
            return;
        }

        // Only isMobile is accepted here, so a number that passes only isPhone is rejected.
        if (!PhoneNumberUtils.isMobile(phone)) {
            ToastUtils.showMessage("手机号格式不正确");
            return;
        }

        ToastUtils.showLoading();
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);

        viewModel.getAuthCode(map);
    }

    private void checkAuthCode() {
        phone = binding.letPhone.getEtValue();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showMessage("请输入手机号");
            return;
        }
        if (!PhoneNumberUtils.isMobile(phone)) {
            ToastUtils.showMessage("手机号不正确");
            return;
        }

        // This StringUtils.isEmpty takes the Editable directly and treats null or zero length as
        // empty.
        if (StringUtils.isEmpty(binding.etAuthCode.getText())) {
            ToastUtils.showMessage("请输入验证码");
            return;
        }

        authCode = binding.etAuthCode.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("mobileCode", authCode);

        ToastUtils.showLoading();
        viewModel.checkAuthCode(map);
    }

}
