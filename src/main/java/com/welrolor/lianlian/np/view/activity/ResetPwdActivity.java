/*
 * Sets a new password in one of two modes chosen by the serialized "type" extra. TYPE_MODIFY sends
 * the old password, the new password and a token; TYPE_FORGET sends the phone, the verification
 * code and the new password. The phone, authCode, token and oldPwd fields are filled by
 * InjectUtils.injectAutoWired using the keys in their AutoWired annotations. The title bar's right
 * button runs local validation, then LoginService sends the request; on status "1", LoginActivity
 * opens after a short delay.
 */
package com.welrolor.lianlian.np.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.annotation.AutoWired;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.databinding.ActivityResetPwdBinding;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.utils.InjectUtils;
import com.welrolor.lianlian.np.utils.MyStringUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ResetPwdActivity extends BaseActivity {
    private static final String TAG = "ResetPwdActivity";

    @AutoWired("phone")
    private String phone;

    @AutoWired("authCode")
    private String authCode;

    @AutoWired("token")
    private String token;

    @AutoWired("oldPwd")
    private String oldPwd;

    /**
     * Read from the intent's "type" extra; it is null if that extra is absent.
     */
    private Type type;

    private ActivityResetPwdBinding binding;

    /**
     * ModifyPwdActivity also passes TYPE_MODIFY to the same LoginService call.
     */
    public enum Type{
        TYPE_MODIFY,
        TYPE_FORGET
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd);
        binding.setLifecycleOwner(this);
        // Injection runs before any click can reach resetPwd, which reads the injected fields.
        InjectUtils.injectAutoWired(this);

        type = (Type) getIntent().getSerializableExtra("type");

        // 点击确认
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(click -> resetPwd());
        // Hides the keyboard on ACTION_DOWN and returns false, so child views still get the touch.
        binding.llRoot.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(view);
            }
            return false;
        });

    }


    private void resetPwd() {
        String pwd1 = binding.letPwd.getEtValue();
        String pwd2 = binding.letPwd2.getEtValue();
        // The single bar evaluates both checks; an empty entry in either field, null or length
        // zero, stops here.
        if (StringUtils.isEmpty(pwd1) | StringUtils.isEmpty(pwd2)){
            ToastUtils.showMessage("新密码不能为空");
            return;
        }

        // Both entries are range-checked before they are compared, so two different 7-char entries
        // report the length error, not the mismatch.
        if (pwd1.length()<8 || pwd1.length()>20 ||
            pwd2.length()<8 || pwd2.length()>20
        ){
            ToastUtils.showMessage("密码长度在8～20位");
            return;
        }

        if (!StringUtils.equals(pwd1, pwd2)){
            ToastUtils.showMessage("两次输入不一致");
            return;
        }

        // Rejects when hasNumber is false, or when both hasLowercase and hasUppercase are false.
        if (!MyStringUtils.hasNumber(pwd1) ||
            (!MyStringUtils.hasLowercase(pwd1) && !MyStringUtils.hasUppercase(pwd1))
        ){
            ToastUtils.showMessage("密码须包含数字和字母");
            return;
        }

        Map<String ,Object> requestMap = new HashMap<>();
        // In modify mode, both the injected oldPwd and the token must be non-empty; otherwise a
        // generic error toast is shown and nothing is sent.
        if (type == Type.TYPE_MODIFY){
            if (StringUtils.isEmpty(oldPwd) || StringUtils.isEmpty(token)){
                ToastUtils.showMessage("重置密码出错");
                return;
            }
            requestMap.put("oldPassword", EncodeUtils.base64Encode2String(oldPwd.getBytes()));
            requestMap.put("newPassword", EncodeUtils.base64Encode2String(pwd1.getBytes()));
            requestMap.put("token",token);
        }else if (type == Type.TYPE_FORGET){
            requestMap.put("mobile",phone);
            requestMap.put("mobileCode",authCode);
            requestMap.put("newPass",EncodeUtils.base64Encode2String(pwd1.getBytes()));
        }


        // When type matches neither value, for example null from a missing extra, the map is still
        // empty at this point and the request is made with that type.
        ToastUtils.showLoading();
        LoginService.Companion.resetUserPassword(requestMap, type, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse baseHttpEntity) {
                ToastUtils.dismiss();
                if (StringUtils.equals("1",baseHttpEntity.getStatus())){
                    ToastUtils.showMessage("密码重置成功");
                    // LoginActivity starts 600 ms later through a Handler; this activity is not
                    // finished, so it stays on the back stack.
                    new Handler().postDelayed(() -> startActivity(new Intent(ResetPwdActivity.this, LoginActivity.class)), 600);
                }else {
                    ToastUtils.showMessage("密码重置失败");
                }
            }
        });
    }

}
