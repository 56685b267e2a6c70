/*
 * First registration step: collects the phone number, invitation code and SMS code and passes them
 * to RegisterViewModel, which decides whether a code is sent or the step may advance. The
 * countdown view requests a code and the title bar's right button asks for the next step. When the
 * view model posts to nextStepLiveData, the posted bean is serialized to JSON and sent to
 * RegisterInfoActivity as the "param" extra, the key that screen reads back.
 */
package com.welrolor.lianlian.np.view.activity.login;

import android.content.Intent;

import com.welrolor.context.help.EditTextHelper;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.component.TimerDownView;
import com.welrolor.lianlian.np.databinding.ActivityRegisterBinding;
import com.welrolor.lianlian.np.view.activity.base.BaseObserverActivity;
import com.welrolor.lianlian.np.viewmodel.setting.RegisterViewModel;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.ResourceUtils;

/**
 * 注册页面1
 */
public class RegisterActivity extends BaseObserverActivity<ActivityRegisterBinding, RegisterViewModel> {

    private static final String TAG = "RegisterActivity";

    @Override
    protected void initUI() {
        initAuthCodeEditText();
        // The cast makes the lambda a TimerDownView.OnClickListener, so it binds to the view's own
        // listener type rather than the plain View one.
        binding.timerDownView.setOnClickListener((TimerDownView.OnClickListener) v -> getAuthCode());
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(v -> nextStep());
    }

    @Override
    protected void bindLiveData() {
        // The super call keeps the observers the base activity registers.
        super.bindLiveData();
        vm.nextStepLiveData.observe(this, registerBean -> {
            Intent intent = new Intent(this, RegisterInfoActivity.class);
            // The "param" key must match the getStringExtra call in RegisterInfoActivity.initData,
            // or that screen gets no bean.
            intent.putExtra("param", GsonUtils.toJson(registerBean));
            startActivity(intent);
        });
    }


    /**
     * 验证码输入框
     */
    private void initAuthCodeEditText() {
        EditTextHelper.setHintTextSize(binding.etAuthCode, ResourceUtils.getString(R.string.auth_code));
        // The underline below the code field shows line_color2 while the field has focus and
        // line_color1 otherwise.
        binding.etAuthCode.setOnFocusChangeListener((v, isFocus) -> {
            if (isFocus){
                binding.vLine.setBackgroundColor(getResources().getColor(R.color.line_color2));
            }else {
                binding.vLine.setBackgroundColor(getResources().getColor(R.color.line_color1));
            }
        });
    }

    /**
     * 下一步按钮
     */
    private void nextStep() {
        String phoneNum = binding.letPhone.getEtValue();
        String invitationCode = binding.letInvitationCode.getEtValue();
        // A null Editable becomes an empty string, so the view model always receives a non-null
        // code.
        String authCode = binding.etAuthCode.getText()!=null?binding.etAuthCode.getText().toString():"";
        vm.nextStep(phoneNum, invitationCode, authCode);
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        // Only the phone and invitation code are sent; any checks on them happen in the view
        // model.
        String phoneNum = binding.letPhone.getEtValue();
        String invitationCode = binding.letInvitationCode.getEtValue();
        vm.getAuthCode(phoneNum, invitationCode);
    }
}
