/*
 * Lets the user change their password. The title bar's right button validates the old entry and
 * the two new entries locally, then sends both passwords Base64-encoded through LoginService with
 * the modify type. On status "1", a dialog without a cancel button logs the user out on confirm so
 * they sign in again; any other status shows the server's message. Touching the root layout hides
 * the soft keyboard.
 */
package com.welrolor.lianlian.np.view.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.component.dialog.MyAlertDialog;
import com.welrolor.lianlian.np.databinding.ActivityModifyPwdBinding;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.AppUtils;
import com.welrolor.lianlian.np.utils.MyStringUtils;
import com.welrolor.lianlian.np.utils.ToastUtils;
import com.welrolor.lianlian.np.view.activity.base.BaseActivity;

import org.apache.commons.lang3.StringUtils;

public class ModifyPwdActivity extends BaseActivity  {
    private ActivityModifyPwdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_modify_pwd);
        binding.setLifecycleOwner(this);
        // The confirm button sits inside the title bar's layout, so it is looked up by id there.
        binding.titleBar.findViewById(R.id.ll_right).setOnClickListener(view -> modifyPwd());
        // Returning false leaves the touch unconsumed, so child views still receive it after the
        // keyboard is hidden on ACTION_DOWN.
        binding.llRoot.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(view);
            }
            return false;
        });
    }


    /**
     * The checks run in a fixed order and stop at the first failure with a single toast; for
     * example, an empty old password is reported even if the new entries also differ.
     */
    private void modifyPwd() {
        String oldPwd = binding.oldPwd.getEtValue();
        String newPwd1 = binding.newPwd1.getEtValue();
        String newPwd2= binding.newPwd2.getEtValue();
        if (StringUtils.isEmpty(oldPwd)){
            ToastUtils.showMessage("原密码不能为空");
            return;
        }

        // An entry of only spaces passes this check, because commons-lang isEmpty treats only null
        // and length zero as empty.
        if (StringUtils.isEmpty(newPwd1) || StringUtils.isEmpty(newPwd2)){
            ToastUtils.showMessage("新密码不能为空");
            return;
        }


        if (!StringUtils.equals(newPwd1,newPwd2)){
            ToastUtils.showMessage("两次密码不一致");
            return;
        }

        if (StringUtils.equals(newPwd1,oldPwd)){
            ToastUtils.showMessage("新密码不能和原密码相同");
            return;
        }

        // Length counts UTF-16 chars: "abc12345" (8) passes, and "abc1234" (7) fails.
        if (newPwd1.length()<8 || newPwd1.length()>20){
            ToastUtils.showMessage("密码长度在8～20位");
            return;
        }

        // Rejects when hasNumber is false, or when both hasLowercase and hasUppercase are false;
        // the toast describes this as requiring digits and letters.
        if (!MyStringUtils.hasNumber(newPwd1) ||
                (!MyStringUtils.hasLowercase(newPwd1) && !MyStringUtils.hasUppercase(newPwd1))
        ){
            ToastUtils.showMessage("密码须包含数字和字母");
            return;
        }

        // The loading indicator is dismissed in onNext before the status is examined.
        ToastUtils.showLoading();
        RequestMap requestMap = RequestMap.getRequestMap();
        // Both passwords go out Base64-encoded from their bytes in the platform default charset.
        requestMap.put("oldPassword", EncodeUtils.base64Encode2String(oldPwd.getBytes()));
        requestMap.put("newPassword",EncodeUtils.base64Encode2String(newPwd1.getBytes()));
        // TYPE_MODIFY selects the reset variant in LoginService; ResetPwdActivity makes the same
        // call with its own type.
        LoginService.Companion.resetUserPassword(requestMap, ResetPwdActivity.Type.TYPE_MODIFY, new MyHttpObserve<BaseHttpResponse>() {
            @Override
            public void onNext(BaseHttpResponse baseHttpEntity) {
                ToastUtils.dismiss();
                String status = baseHttpEntity.getStatus();
                // Status "1" means success. The confirm listener calls AppUtils.logOut, and with
                // the cancel button hidden, confirming is the only choice offered.
                if ("1".equals(status)){
                    MyAlertDialog.getInstance(ModifyPwdActivity.this)
                            .setShowCancelBtn(false)
                            .setConfirmListener(() -> AppUtils.logOut(ModifyPwdActivity.this))
                            .setTitle("密码修改成功，请重新登录")
                            .show();
                }else {
                    ToastUtils.showMessage(baseHttpEntity.getMsg());
                }
            }
        });

    }
}
