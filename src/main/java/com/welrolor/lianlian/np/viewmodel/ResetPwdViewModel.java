/*
 * Sends a password reset or change request through LoginService and posts the server reply to a
 * LiveData that the screen reads through getResetResult.
 */
package com.welrolor.lianlian.np.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welrolor.lianlian.np.base.MyHttpObserve;
import com.welrolor.lianlian.np.bean.base.BaseHttpResponse;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.view.activity.ResetPwdActivity;

import java.util.Map;

public class ResetPwdViewModel extends ViewModel {
    private static final String TAG = "ResetPwdViewModel";

    //修改重置密码
    private MutableLiveData<BaseHttpResponse> resultMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseHttpResponse> getResetResult() {
        if (resultMutableLiveData == null) {
            resultMutableLiveData = new MutableLiveData<>();
        }
        return resultMutableLiveData;
    }

    public void resetPwd(Map<String, Object> params, ResetPwdActivity.Type type) {
        // The type and params map are passed through untouched; this ViewModel inspects neither.
        LoginService.Companion.resetUserPassword(params, type
                , new MyHttpObserve<BaseHttpResponse>() {
                    @Override
                    public void onNext(BaseHttpResponse response) {
                        // Only the success path is handled here; failures are left to
                        // MyHttpObserve.
                        resultMutableLiveData.postValue(response);
                    }
                });
    }
}
