/*
 * Drives the first registration step in two calls: getAuthCode asks LoginService to send an SMS
 * code for a phone and invite code, and nextStep checks that code and passes on a RegisterBean.
 * The uid returned by getAuthCode is kept in uidLiveData and sent back by nextStep, so getAuthCode
 * must succeed first for a uid to be sent. Both methods validate input locally and report failures
 * through showMessage.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.RegisterBean;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegisterViewModel extends BaseViewModel {
    private static final String TAG = "RegisterViewModel";
    public MutableLiveData<RegisterBean> nextStepLiveData = new MutableLiveData<>();
    /**
     * Set only by a successful getAuthCode response, so until then getValue() returns null and
     * nextStep sends a null uid. postValue delivers later on the main thread, so the value is not
     * readable the moment the callback runs.
     */
    public MutableLiveData<String> uidLiveData = new MutableLiveData<>();

    public void nextStep(String phone, String code, String smsCode) {
        if (StringUtils.isEmpty(code)) {
            showMessage("邀请码不能为空");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showMessage("手机号不能为空");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            showMessage("验证码不能为空");
            return;
        }
        if (!PhoneNumberUtils.isMobile(phone)) {
            showMessage("手机号格式不正确");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("uid", uidLiveData.getValue());
        map.put("smsCode", smsCode);
        map.put("inviteCode", code);
        // The check request uses type "0", while the SMS request in getAuthCode uses type "3".
        map.put("type", "0");

        LoginService.Companion.checkAuthCodeForRegister(map, new HttpObserver<RegisterBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoading();
            }

            @Override
            public void onNext(RegisterBean registerBean) {
                dismiss();
                if (StringUtils.equals("1", registerBean.getHttpStatus())) {
                    // The phone is copied into the response bean so that observers of
                    // nextStepLiveData receive the verified phone along with the server's fields.
                    registerBean.setPhone(phone);
                    nextStepLiveData.postValue(registerBean);
                } else {
                    showMessage(registerBean.getMsg());
                }
            }

            // Only this request overrides onError. It hides the loading indicator and shows a
            // generic error message.
            @Override
            public void onError(Throwable e) {
                dismiss();
                showMessage("操作出错");
            }
        });
    }

    /**
     * Validates the invite code, then that the phone is present, then its format; unlike nextStep,
     * no SMS code is needed.
     */
    public void getAuthCode(String phone, String code) {
        if (StringUtils.isEmpty(code)) {
            showMessage("邀请码不能为空");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            showMessage("手机号不能为空");
            return;
        }
        if (!PhoneNumberUtils.isMobile(phone)) {
            showMessage("手机号格式不正确");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", "3");
        map.put("phone", phone);
        map.put("inviteCode", code);

        LoginService.Companion.getAuthCodeForRegister(map, new HttpObserver<RegisterBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoading();
            }

            @Override
            public void onNext(RegisterBean registerBean) {
                dismiss();
                if (StringUtils.equals("1", registerBean.getHttpStatus())) {
                    showMessage("验证码发送成功");
                    uidLiveData.postValue(registerBean.getUid());
                } else {
                    showMessage(registerBean.getMsg());
                }
            }
        });
    }
}
