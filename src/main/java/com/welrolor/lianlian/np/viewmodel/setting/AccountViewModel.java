/*
 * Loads the account page. queryLoginPhone fetches the user's numbers from UserService and merges
 * them into one display string. getRecentLoginRecord fetches recent logins from SettingService.
 * startModifyPwdActivity opens the password change screen. Each request posts to its own LiveData,
 * so the two queries are independent of each other.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.ListResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.LoginRecord;
import com.welrolor.lianlian.np.bean.UserType;
import com.welrolor.lianlian.np.model.SettingService;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.view.activity.setting.ModifyPwdActivity;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class AccountViewModel extends BaseViewModel {
    private static final String TAG = "AccountViewModel";

    public MutableLiveData<String> loginPhoneLiveData = new MutableLiveData<>();
    public MutableLiveData<List<LoginRecord>> loginRecordLiveData = new MutableLiveData<>();

    public void queryLoginPhone(){
        UserService.Companion.queryUserType(RequestMap.getRequestMap(), new HttpObserver<UserType>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // The loading indicator starts when the request subscribes and is dismissed first
                // thing in onNext.
                showLoading();
            }

            @Override
            public void onNext(UserType bean) {
                dismiss();
                String telephone = bean.getTelephone();
                String urgentTel = bean.getUrgentTel();
                // Example: telephone A and urgentTel B become "A/B". With only B, the result is B.
                // Without B, telephone is posted as it is, which may be empty or null.
                if(StringUtils.isNotEmpty(urgentTel)) {
                    if(StringUtils.isNotEmpty(telephone)) {
                        telephone = telephone+"/"+urgentTel;
                    }else {
                        telephone = urgentTel;
                    }
                }
                AccountViewModel.this.loginPhoneLiveData.postValue(telephone);
            }
        });
    }

    public void getRecentLoginRecord(){
        SettingService.Companion.getRecentLoginRecord(RequestMap.getRequestMap()
                , new HttpObserver<ListResponse<LoginRecord>>() {
                    @Override
                    public void onNext(ListResponse<LoginRecord> bean) {
                        super.onNext(bean);
                        // Rows are posted only on status "1"; otherwise loginRecordLiveData keeps
                        // its previous list.
                        if(StringUtils.equals("1" , bean.getHttpStatus())){
                            loginRecordLiveData.postValue(bean.getRows());
                        }
                    }
                });
    }

    public void startModifyPwdActivity(View view){
        Intent intent = new Intent(view.getContext(), ModifyPwdActivity.class);
        navigate(intent);
    }

}
