/*
 * Validates and saves the current user's one or two phone numbers. phone1 is required and phone2
 * is optional. Each number given must pass either PhoneNumberUtils.isMobile or isPhone. On success
 * the user sees a message, "refresh_my_info" is signalled on LiveDataBus, and the response is
 * posted to savePhoneLiveData.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.utils.PhoneNumberUtils;
import com.welrolor.utils.StringUtils;

/**
 * 编辑 员工手机
 */
public class EditUserPhoneViewModel extends BaseViewModel {

    private static final String TAG="EditUserPhoneViewModel";

    public MutableLiveData<HttpResponse> savePhoneLiveData = new MutableLiveData<>();

    /**
     * 保存手机号到服务器
     * @param phone1
     * @param phone2
     */
    public void savePhone(String phone1 , String phone2){
        if(StringUtils.isEmpty(phone1)){
            showMessage("请输入员工手机1");
            return;
        }

        boolean mobile = PhoneNumberUtils.isMobile(phone1);

        // A number is accepted if either check passes. Validation stops at the first failure and
        // shows its message without sending a request.
        if(!mobile&&!PhoneNumberUtils.isPhone(phone1)){
            showMessage("员工手机1格式错误");
            return;
        }

        if(StringUtils.isNotEmpty(phone2)){
            boolean mobile2 = PhoneNumberUtils.isMobile(phone2);
            if(!mobile2&&!PhoneNumberUtils.isPhone(phone2)){
                showMessage("员工手机2格式错误");
                return;
            }
        }

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("telephone",phone1);
        // phone2 is put as given, empty or null included. The user id comes from AppContext rather
        // than from the caller.
        requestMap.put("urgentTel",phone2);
        requestMap.put("id",AppContext.getUid());
        showLoading();
        UserService.Companion.updateUserPhone(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse bean) {
                // With a status other than "1", nothing is shown or posted here.
                if("1".equals(bean.getHttpStatus())){
                    showMessage("修改成功");
                    LiveDataBus.get().with("refresh_my_info").postValue(null);
                    savePhoneLiveData.postValue(bean);
                }
            }
        });
    }


}
