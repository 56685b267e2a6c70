/*
 * Shows the current user's profile in two stages. The cached UserInfo from AccountRepo is posted
 * right away. A server query keyed by the logged-in uid then replaces it and writes the fresh copy
 * back to the cache.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.repository.AccountRepo;

public class MyInfoViewModel extends BaseViewModel {
    private static final String TAG = "MyInfoViewModel";
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    public void queryLoginInfo() {
        UserInfo localInfo = AccountRepo.getUserInfo();
        userInfo.postValue(localInfo);

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("userId", AppContext.getUid());
        UserService.Companion.queryUserInfo(requestMap, new HttpObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo) {
                // The callback parameter shadows the field, which is why the qualified
                // MyInfoViewModel.this is needed. The new value is posted before it is stored
                // locally.
                MyInfoViewModel.this.userInfo.postValue(userInfo);
                AccountRepo.setUserInfo(userInfo);
            }
        });
    }
}
