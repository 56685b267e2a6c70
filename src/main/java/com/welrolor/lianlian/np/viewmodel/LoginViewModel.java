/*
 * Drives the login screen. getLocalVersion posts an app name and version label, and login sends
 * the credentials, device details and city to LoginService. On a "1" status the Login is posted
 * and also saved to AccountRepo and to LianLianApp's auth info; any other status shows the
 * server's msg. The three start methods open the forgot-password, privacy-policy and
 * user-agreement screens through navigate.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.elvishew.xlog.XLog;
import com.welrolor.context.LianLianApp;
import com.welrolor.context.base.IObserver;
import com.welrolor.context.bean.IAuthInfo;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.login.ForgetPwdActivity;
import com.welrolor.lianlian.np.view.activity.setting.PrivacyPolicyActivity;
import com.welrolor.lianlian.np.view.activity.setting.UserAgreementActivity;
import com.welrolor.map.LocationManager;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.DeviceUtils;
import com.welrolor.utils.EncodeUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 *  description: view model for the login page
 */
public class LoginViewModel extends BaseViewModel {

    public MutableLiveData<String> versionLiveData = new MutableLiveData<>();
    public MutableLiveData<Login> loginLiveData = new MutableLiveData<>();

    public void getLocalVersion() {
        // For an app named "Demo" at version 2.1.0 this yields "Demo | Version 2.1.0".
        String versionText = AppUtils.getAppName() + " | " + "Version " +
                AppUtils.getAppVersionName();
        versionLiveData.postValue(versionText);
    }

    public void login(String mobile, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", StringUtils.trim2(mobile));
        map.put("location", LocationManager.getCity());
        map.put("regId", "123456");
        // The password is sent Base64-encoded from its bytes in the platform default charset; a
        // null pwd throws NullPointerException here, before any loading is shown.
        map.put("password", EncodeUtils.base64Encode2String(pwd.getBytes()));
        map.put("deviceModel", DeviceUtils.getSystemModel());
        map.put("type", "1");
        map.put("deviceId", DeviceUtils.getSerialNumber());
        map.put("device", "app");
        // keep the password out of the log
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("password");
        XLog.d("--\u767b\u9646--->" + GsonUtils.toJson(logMap) + "");
        showLoading();
        LoginService.Companion.login(map, new IObserver<Login>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Adds the subscription to the inherited disposables collection, on top of what
                // the base observer does with it.
                disposables.add(d);
            }

            @Override
            public void onNext(Login login) {
                super.onNext(login);
                dismiss();
                if (StringUtils.equals("1", login.getHttpStatus())) {
                    // postValue delivers later on the main thread, so by the time observers see
                    // the Login the two store calls below have already run.
                    loginLiveData.postValue(login);
                    setLoginInfo(login);
                    setIAuthInfo(login.getToken(), login.getUserId());
                } else {
                    showMessage(login.getMsg());
                }
            }
        });
    }

    public void startForgetPwdActivity(View v) {
        // The clicked View is used only for its Context.
        final Intent mIntent = new Intent(v.getContext(), ForgetPwdActivity.class);
        navigate(mIntent);
    }

    public void startPrivacyPolicyActivity(View v) {
        final Intent mIntent = new Intent(v.getContext(),PrivacyPolicyActivity.class);
        navigate(mIntent);
    }

    public void startUserAgreementActivity(View v) {
        final Intent mIntent = new Intent(v.getContext(), UserAgreementActivity.class);
        navigate(mIntent);
    }

    public void setLoginInfo(Login login) {
        AccountRepo.setLoginInfo(login);
    }

    public void setIAuthInfo(String token, String uid) {
        IAuthInfo info = new IAuthInfo(token, uid);
        LianLianApp.setIAuthInfo(info);
    }
}
