/*
 * Loads the signed-in user's profile for a personal info screen, first from local storage and then
 * from the server, through one LiveData.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.other.RequestMap;
import com.welrolor.lianlian.np.utils.LocalStorageUtils;

public class MyInfoViewModel extends ViewModel {
    private static final String TAG = "MyInfoViewModel";
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();


    //查询个人信息
    public void queryLoginInfo() {
        UserInfo info = LocalStorageUtils.getUserInfo();
        // The cached profile is posted at once, and the server copy posted in onNext replaces it
        // when it arrives.
        userInfo.postValue(info);

        RequestMap map = RequestMap.getRequestMap();
        map.put("userId", LocalStorageUtils.getUid());
        UserService.Companion.queryUserInfo(map, new MyHttpObserve<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                Log.d(TAG, "onNext: " + GsonUtils.toJson(info));
                // The fresh profile is both shown and written back to local storage, so the next
                // cached read starts from it.
                userInfo.postValue(info);
                //保存
                LocalStorageUtils.setUserInfo(info);
            }
        });
    }

}
