/*
 * Completes registration by validating the name and password typed on the second step. It then
 * sends them to LoginService.joinCompany together with the uid, phone and invite code carried in
 * the RegisterBean. A response with status "1" is posted to registerBeanLiveData; any other
 * status, like every validation failure, is reported through showMessage.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.RegisterBean;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class RegisterInfoViewModel extends BaseViewModel {
    private static final String TAG = "RegisterInfoViewModel";
    public MutableLiveData<RegisterBean> registerBeanLiveData = new MutableLiveData<>();

    /**
     * Checks stop at the first failure, in this order: name, both password fields, each length
     * within 8 to 20, equality, then a digit plus a letter. "Passw0rd" passes, while "12345678"
     * fails the letter rule.
     */
    public void onFinish(RegisterBean bean, String name, String pwd, String pwdAgain) {
        if (StringUtils.isEmpty(name)) {
            showMessage("姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(pwdAgain)) {
            showMessage("新密码不能为空");
            return;
        }
        if (pwd.length() < 8 || pwd.length() > 20 || pwdAgain.length() < 8 || pwdAgain.length() > 20) {
            showMessage("密码长度在8～20位");
            return;
        }
        if (!StringUtils.equals(pwd, pwdAgain)) {
            showMessage("两次输入不一致");
            return;
        }
        if (!StringUtils.hasNumber(pwd) || (!StringUtils.hasLowercase(pwd) && !StringUtils.hasUppercase(pwd))) {
            showMessage("密码须包含数字和字母");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        // The bean is checked only after the form inputs, so a missing bean is reported only once
        // the form itself is valid.
        if (bean == null) {
            showMessage("参数错误");
            return;
        }
        map.put("uid", bean.getUid());
        map.put("phone", bean.getPhone());
        map.put("inviteCode", bean.getInviteCode());
        // The password goes into the map as typed, without the Base64 encoding used in
        // ModifyPwdViewModel.
        map.put("pwd", pwd);
        map.put("name", name);

        LoginService.Companion.joinCompany(map, new HttpObserver<RegisterBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(RegisterBean registerBean) {
                dismiss();
                if (StringUtils.equals("1", registerBean.getHttpStatus())) {
                    registerBeanLiveData.postValue(registerBean);
                } else {
                    showMessage(registerBean.getMsg());
                }
            }
        });
    }
}
