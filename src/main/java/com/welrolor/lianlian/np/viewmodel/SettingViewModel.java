/*
 * Backs a settings screen. queryUserInfo shows the cached profile, then replaces it with the
 * server copy and stores that copy. queryUserType builds a contact telephone string for display.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.bean.UserType;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;

import org.apache.commons.lang3.StringUtils;

public class SettingViewModel extends ViewModel {
    private static final String TAG = "SettingViewModel";
    public MutableLiveData<BaseHttpResponse> logOutResult = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    /**
     * Starts as an empty string, so bound views show nothing before queryUserType answers.
     */
    public MutableLiveData<String> telephone = new MutableLiveData<>("");

    //查询个人信息
    public void queryUserInfo() {
        UserInfo info = LocalStorageUtils.getUserInfo();
        // The cached profile is posted first, then the server copy arrives in onNext and is also
        // saved locally for the next cached read.
        userInfo.postValue(info);

        RequestMap map = RequestMap.getRequestMap();
        map.put("userId", LocalStorageUtils.getUid());
        UserService.Companion.queryUserInfo(map, new MyHttpObserve<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                userInfo.postValue(info);
                LocalStorageUtils.setUserInfo(info);
            }
        });
    }

    public void queryUserType() {
        UserService.Companion.queryUserType(RequestMap.getRequestMap(), new MyHttpObserve<UserType>() {
            @Override
            public void onNext(UserType type) {
                Log.d(TAG, "onNext: --------->" + GsonUtils.toJson(type));
                String phone = type.getTelephone();
                String urgentTel = type.getUrgentTel();
                // Joins the two numbers with a semicolon. Phone "a" and urgent "b" give "a;b", and
                // an empty or null phone with urgent "b" gives "b". An empty or null urgent number
                // leaves the phone as returned.
                if (StringUtils.isNotEmpty(urgentTel)) {
                    if (StringUtils.isNotEmpty(phone)) {
                        phone = phone + ";" + urgentTel;
                    }else {
                        phone = urgentTel;
                    }
                }
                telephone.postValue(phone);
            }
        });
    }

}
