/*
 * Drives SIM phone verification in two steps. getAuthCode validates the number and sends it to the
 * server for checking, and checkAuthCode then submits a six-character code. Each request shows
 * loading on subscribe, and a status of "1" is the only success case. Any other status surfaces
 * the server message instead.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.component.ToastUtils;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class AuthSIMPhoneViewModel extends BaseViewModel {

    /**
     * authCodeLiveData fires after any successful getAuthCode, contentLiveData only when that call
     * used type 2, and checkLiveData after a successful code check.
     */
    public MutableLiveData<IResponse<Object>> authCodeLiveData = new MutableLiveData<>();
    public MutableLiveData<IResponse<Object>> contentLiveData = new MutableLiveData<>();
    public MutableLiveData<IResponse<Object>> checkLiveData = new MutableLiveData<>();
    private static final String TAG = "AuthSIMPhoneViewModel";

    public void getAuthCode(String phone,int type){
        // An empty or malformed number shows a prompt and returns before any request is built.
        if(StringUtils.isEmpty(phone)){
            showMessage("请输入手机号");
            return;
        }
        if(!PhoneNumberUtils.isMobile(phone)){
            showMessage("手机号格式不正确");
            return;
        }
        Map<String, Object> requestMap = RequestMap.getRequestMap();
        requestMap.put("phone",phone);
        // The app name goes along as the channel, and type is passed through unchanged.
        requestMap.put("channel", AppUtils.getAppName());
        requestMap.put("type",type);
        AppService.Companion.checkSimPhone(requestMap,new HttpObserver<IResponse<Object>>(){
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoading();
            }
            @Override
            public void onNext(@NonNull IResponse<Object> response) {
                String status = response.getHttpStatus();

                Log.d("HttpObserver", "onNext: -------->" + GsonUtils.toJson(response));
                if(StringUtils.equals("1",status)){
                    authCodeLiveData.postValue(response);
                    // A type 2 success posts the same response to both authCodeLiveData and
                    // contentLiveData, so observers of either one react.
                    if(type == 2){
                        contentLiveData.postValue(response);
                    }
                }else {
                    showMessage(response.getMsg());
                }
            }
        });
    }

    public void checkAuthCode(String phone,String authCode){
        // Only length is checked, so any code of exactly six characters is sent, while a null,
        // empty or differently sized code shows a toast and stops. The phone number is not
        // validated here.
        if(StringUtils.isEmpty(authCode) || authCode.length() != 6 ){
            ToastUtils.showMessage("验证码不正确");
            return;
        }
        Map<String, Object> requestMap = RequestMap.getRequestMap();
        requestMap.put("authCode",authCode);
        requestMap.put("phone",phone);
        AppService.Companion.checkSimAuthCode(requestMap,new HttpObserver<IResponse<Object>>(){
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoading();
            }
            @Override
            public void onNext(@NonNull IResponse<Object> response) {
                String status = response.getHttpStatus();

                Log.d("HttpObserver", "Next: -------->" + GsonUtils.toJson(response));
                if(StringUtils.equals("1",status)){
                    checkLiveData.postValue(response);
                }else {
                    ToastUtils.showMessage(response.getMsg());
                }
            }
        });
    }
}
