/*
 * Logs a token holder into one company and switches stores, reporting each result through
 * LiveData. loginCompany sends the token, company id, login type, device model, device serial and
 * current city. changeStore forwards a map built by the caller, unchanged. Unlike
 * LoginViewModel.login, the company login stores nothing itself: setLoginInfo and setIAuthInfo are
 * public and are left for the caller to use with the posted Login.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.LianLianApp;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.IAuthInfo;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.Login;
import com.welrolor.lianlian.np.model.FitnessService;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.map.LocationManager;
import com.welrolor.utils.DeviceUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

/**
 *  description: view model for logging in to a company and changing store
 */
public class LoginCompanyViewModel extends BaseViewModel {

    private static final String TAG = "LoginCompanyViewModel";

    public MutableLiveData<Login> loginLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> changeStoreLiveData = new MutableLiveData<>();

    public void loginCompany(String token, String cid,String type) {

        RequestMap map = RequestMap.getRequestMap();
        map.put("token",token);
        map.put("cid",cid);
        String deviceModel = DeviceUtils.getSystemModel();
        String deviceId = DeviceUtils.getSerialNumber();
        map.put("deviceModel", deviceModel);
        map.put("deviceId",deviceId);
        map.put("type", type);
        map.put("location", LocationManager.getCity());
        // Loading is shown before the call rather than in onSubscribe, and only onNext dismisses
        // it.
        showLoading();
        LoginService.Companion.loginCompany(map, new HttpObserver<Login>() {
            @Override
            public void onNext(Login login) {
                super.onNext(login);
                dismiss();
                // A status other than "1" posts nothing and shows no message, so observers hear
                // only of successful logins.
                if (StringUtils.equals("1", login.getHttpStatus())) {
                    loginLiveData.postValue(login);
                }
            }
        });

    }

    public void changeStore(RequestMap map) {
        showLoading();
        FitnessService.Companion.changeStore(map, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                dismiss();
                Log.d("HttpObserver","onNext: ------------>" + GsonUtils.toJson(response));
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    // Posts true on success; a failure shows the server's msg and posts nothing,
                    // so this LiveData never carries false from here.
                    changeStoreLiveData.postValue(true);
                }else{
                    showMessage(response.getMsg());
                }
            }
        });
    }

    public void setLoginInfo(Login login) {
        AccountRepo.setLoginInfo(login);
    }

    public void setIAuthInfo(String token, String uid) {
        // Builds a new auth record from token and uid and hands it to LianLianApp as the app-wide
        // credentials.
        IAuthInfo info = new IAuthInfo(token, uid);
        LianLianApp.setIAuthInfo(info);
    }

}
