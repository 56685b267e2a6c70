/*
 * Reads the user's account type from the server and turns it into UI state. Users with a seat get
 * the full UserType published; others get up to two phone numbers parsed from a slash-separated
 * string. A loading indicator is shown on subscribe and dismissed when the response arrives. The
 * edit-phone screen is then opened with the current numbers taken from the published UserType.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserType;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.view.activity.setting.EditUserPhoneActivity;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

public class ConfigViewModel extends BaseViewModel {
    private static final String TAG = "ConfigViewModel";

    public MutableLiveData<UserType> userTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<String> xPhone1LiveData = new MutableLiveData<>();
    public MutableLiveData<String> xPhone2LiveData = new MutableLiveData<>();

    public void queryUserType() {
        UserService.Companion.queryUserType(RequestMap.getRequestMap(), new HttpObserver<UserType>() {

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoading();
            }

            @Override
            public void onNext(UserType userType) {
                dismiss();
                if (userType.isHasSeat()) {
                    userTypeLiveData.postValue(userType);
                } else {
                    String xPhoneStr = userType.getXphoneStr();
                    if (StringUtils.isNotEmpty(xPhoneStr)) {
                        // For example "A/B" puts A in xPhone1 and B in xPhone2, and "A" sets only
                        // xPhone1. "/" splits to an empty array because Java drops trailing empty
                        // strings, which is why the length is checked before indexing.
                        String[] xPhoneArr = xPhoneStr.split("/");
                        int len = xPhoneArr.length;
                        if (len != 0) {
                            xPhone1LiveData.postValue(xPhoneArr[0]);
                        }
                        if (len > 1) {
                            xPhone2LiveData.postValue(xPhoneArr[1]);
                        }
                    }
                }

            }
        });
    }

    public void startEditPhoneActivity(View view) {
        Intent intent = new Intent(view.getContext(), EditUserPhoneActivity.class);
        // userTypeLiveData is only set for users with a seat, so for other users, or before the
        // response arrives, the screen opens without phone extras.
        UserType value = userTypeLiveData.getValue();
        if (value != null) {
            intent.putExtra("phone", value.getTelephone());
            intent.putExtra("urgentPhone", value.getUrgentTel());
        }
        navigate(intent);
    }
}
