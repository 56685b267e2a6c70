/*
 * Validates a password change entered on screen. If every check passes, it sends the
 * Base64-encoded old and new passwords to LoginService with the modify type. Validation failures
 * and server errors reach the user through showMessage, and only a response with status "1" is
 * posted to modifyLiveData. The loading indicator appears when the request is subscribed and is
 * dismissed when a response arrives.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.constant.ModifyPwdType;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.utils.EncodeUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class ModifyPwdViewModel extends BaseViewModel {
    private static final String TAG = "ModifyPwdViewModel";
    /**
     * Declared as MutableLiveData but backed by a MediatorLiveData, which is a subclass, so
     * callers see only the mutable API.
     */
    public MutableLiveData<HttpResponse> modifyLiveData = new MediatorLiveData<>();

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time: old password present, both new fields present, the two new entries equal, new password
     * different from the old, length 8 to 20, then a digit plus at least one letter.
     */
    public void modifyPwd(String oldPwd, String newPwd, String pwdAgain) {
        if (StringUtils.isEmpty(oldPwd)) {
            showMessage("原密码不能为空");
            return;
        }
        if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(pwdAgain)) {
            showMessage("新密码不能为空");
            return;
        }
        if (!StringUtils.equals(newPwd, pwdAgain)) {
            showMessage("两次密码不一致");
            return;
        }
        if (StringUtils.equals(newPwd, oldPwd)) {
            showMessage("新密码不能和原密码相同");
            return;
        }

        if (newPwd.length() < 8 || newPwd.length() > 20) {
            showMessage("密码长度在8～20位");
            return;
        }

        // Example: "abcdefgh" fails because it has no digit, and "12345678" fails because it has
        // no letter. "Abc12345" passes, since a letter of either case is enough.
        if (!StringUtils.hasNumber(newPwd) || (!StringUtils.hasLowercase(newPwd) && !StringUtils.hasUppercase(newPwd))) {
            showMessage("密码须包含数字和字母");
            return;
        }

        RequestMap requestMap = RequestMap.getRequestMap();
        // getBytes() uses the platform default charset, which is UTF-8 on Android, so non-ASCII
        // characters become multi-byte sequences before encoding.
        requestMap.put("oldPassword", EncodeUtils.base64Encode2String(oldPwd.getBytes()));
        requestMap.put("newPassword", EncodeUtils.base64Encode2String(newPwd.getBytes()));
        LoginService.Companion.resetUserPassword(requestMap, ModifyPwdType.TYPE_MODIFY, new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoading();
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                dismiss();
                // Status "1" marks success; any other status shows the server's message and posts
                // nothing.
                if ("1".equals(httpResponse.getHttpStatus())) {
                    modifyLiveData.postValue(httpResponse);
                } else {
                    showMessage(httpResponse.getMsg());
                }
            }
        });
    }
}
