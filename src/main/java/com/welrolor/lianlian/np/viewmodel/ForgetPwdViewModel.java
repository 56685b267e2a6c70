/*
 * Checks a phone number, and for checkAuthCode also a verification code, before any request goes
 * out. On the first failed check it shows a message and stops; otherwise it sends the request
 * through LoginService. getAuthCode asks for a code to be sent, checkAuthCode checks a typed code,
 * and getCompanyList fetches companies for a token. Each request shows loading in onSubscribe and
 * dismisses it in onNext. A response whose httpStatus is "1" is posted to that flow's LiveData;
 * any other status only shows the server's msg.
 */
package com.welrolor.lianlian.np.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.CheckVerifyCodeBean;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 *  description: Reset password
 */
public class ForgetPwdViewModel extends BaseViewModel {

    /**
     * Receives the getAuthCode response only when the server accepted the send; a failed send is
     * shown as a message and never posted.
     */
    public MutableLiveData<CheckVerifyCodeBean> authCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<HttpResponse> checkResultLiveData = new MutableLiveData<>();
    /**
     * Uses the same CheckVerifyCodeBean type as authCodeLiveData but is filled only by
     * getCompanyList, so an observer must read the field that matches the call it made.
     */
    public MutableLiveData<CheckVerifyCodeBean> companyListLiveData = new MutableLiveData<>();

    /**
     * get Auth Code
     */
    public void getAuthCode(String phone) {

        // Empty input is rejected before the format check, so each case gets its own message and
        // isMobile never sees an empty string.
        if (StringUtils.isEmpty(phone)) {
            showMessage("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (!PhoneNumberUtils.isMobile(phone)) {
            showMessage("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        // No onError is overridden here, so a failed request is left entirely to HttpObserver;
        // only onNext dismisses the loading shown in onSubscribe.
        LoginService.Companion.getAuthCode(map, new HttpObserver<CheckVerifyCodeBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // super.onSubscribe runs first so HttpObserver still handles the subscription
                // before the loading view is shown.
                super.onSubscribe(disposable);
                showLoading();
            }

            @Override
            public void onNext(CheckVerifyCodeBean checkVerifyCodeBean) {
                dismiss();
                // Only the string "1" counts as success; any other status leaves authCodeLiveData
                // unchanged and shows the server's own message.
                if (StringUtils.equals("1", checkVerifyCodeBean.getHttpStatus())) {
                    showMessage("\u5df2\u53d1\u9001\u77ed\u4fe1\u81f3\u8be5\u624b\u673a");
                    authCodeLiveData.postValue(checkVerifyCodeBean);
                } else {
                    showMessage(checkVerifyCodeBean.getMsg());
                }
            }
        });
    }

    /**
     * check Auth Code
     */
    public void checkAuthCode(String phone, String authCode) {
        if (StringUtils.isEmpty(phone)) {
            showMessage("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (!PhoneNumberUtils.isMobile(phone)) {
            showMessage("\u624b\u673a\u53f7\u4e0d\u6b63\u786e");
            return;
        }
        // The code is checked only after both phone checks pass, and only for presence, not
        // format.
        if (StringUtils.isEmpty(authCode)) {
            showMessage("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("mobileCode", authCode);
        LoginService.Companion.checkAuthCode(map, new HttpObserver<HttpResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        showLoading();
                    }

                    @Override
                    public void onNext(HttpResponse response) {
                        dismiss();
                        // A non-"1" status posts nothing, so observers of checkResultLiveData only
                        // ever see accepted codes.
                        if (StringUtils.equals("1", response.getHttpStatus())) {
                            checkResultLiveData.postValue(response);
                        } else {
                            showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void getCompanyList(String token){
        // With no token no request is sent and no loading is shown; only the message appears.
        if (StringUtils.isEmpty(token)) {
            showMessage("\u8eab\u4efd\u8ba4\u8bc1\u51fa\u9519");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        LoginService.Companion.getTokenCompany(map, new HttpObserver<CheckVerifyCodeBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                showLoading();
            }

            @Override
            public void onNext(CheckVerifyCodeBean response) {
                dismiss();
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    companyListLiveData.postValue(response);
                } else {
                    showMessage(response.getMsg());
                }
            }
            
        });
    }

}
