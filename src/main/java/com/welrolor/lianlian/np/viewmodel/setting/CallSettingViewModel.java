/*
 * Mirrors call settings stored in CommonDataRepo into LiveData and writes switch changes straight
 * back to CommonDataRepo. Only the call type goes to the server. updateCallType maps the chosen
 * value through CallTypeConfig, and only after the server accepts it does the code store it
 * locally, post it here and broadcast it on LiveDataBus. It also opens vendor recording settings
 * for four phone brands, or the help screen for turning on recording.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.elvishew.xlog.XLog;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.model.SettingService;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.phone.component.SwitchButton;
import com.welrolor.sim.view.HowToOpenRecordingActivity;
import com.welrolor.utils.StringUtils;
import com.welrolor.utils.SysRecordingUtils;

/**
 * 设置 - 通话设置
 */
public class CallSettingViewModel extends BaseViewModel {

    private static final String TAG="CallSettingViewModel";


    public MutableLiveData<String> callTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isOpenUploadLocalRecordLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowHungUpPopLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowCallOutPopLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShowTipSorSameCallLiveData = new MutableLiveData<>();

    public void getLocalCallType(){

        // Reads each stored setting once and posts it. The fields hold no value until this runs,
        // so call it before the view relies on them.
        callTypeLiveData.postValue(CommonDataRepo.getLocalCallType());
        isOpenUploadLocalRecordLiveData.postValue(CommonDataRepo.getUploadLocalRecord());
        isShowHungUpPopLiveData.postValue(CommonDataRepo.getShowHungUpPop());
        isShowCallOutPopLiveData.postValue(CommonDataRepo.getShowCallOutPop());
        isShowTipSorSameCallLiveData.postValue(CommonDataRepo.getShowTipForSameCall());
    }

    public void updateCallType(String type){
        // The input is mapped by CallTypeConfig.getTypeByVal. The mapped result, not type itself,
        // is what gets sent, saved and broadcast.
        String callType = CallTypeConfig.getTypeByVal(type);
        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("callType",callType);
        showLoading();
        SettingService.Companion.updateCallType(requestMap, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                dismiss();
                // Local state changes only on status "1", so a rejected update leaves the stored
                // call type and the LiveData as they were. Because the value is saved before it is
                // broadcast, listeners on "refresh_call_type_config" receive a value that is
                // already persisted.
                if(StringUtils.equals("1" , response.getHttpStatus())) {

                    XLog.d("HttpObserver---修改本地通话方式--->"+callType);
                    CommonDataRepo.setLocalCallType(callType);
                    callTypeLiveData.postValue(callType);
                    LiveDataBus.get().with("refresh_call_type_config", String.class).postValue(callType);
                }
            }
        });
    }

    /**
     * 跳转如何打开录音activity
     * @param view
     */
    public void startHowToOpenRecordingActivity(View view){
        Intent intent = new Intent(view.getContext(), HowToOpenRecordingActivity.class);
        navigate(intent);
    }

    public void startOpenRecordingActivity(View view){
        // Brands are checked in the order Huawei, MIUI, OPPO, vivo. The first match opens that
        // vendor's recording setting; any other phone gets a message asking the user to open it by
        // hand.
        if(SysRecordingUtils.isHUAWEI()) {//华为
            SysRecordingUtils.startHuaweiRecord();
        }else if(SysRecordingUtils.isMIUI()) {//小米
            SysRecordingUtils.startXiaomiRecord();
        }else if(SysRecordingUtils.isOPPO()) {//oppo
            SysRecordingUtils.startOppoRecord();
        }else if(SysRecordingUtils.isVIVO()) {//vivo
            SysRecordingUtils.startViVoRecord();
        }else{
            //其他手机，提示手动打开
            showMessage("跳转失败，请手动打开");
        }
    }


    public void switchUploadLocalRecord(View view) {
        // Each switch handler casts the view to SwitchButton, so these handlers must be bound only
        // to SwitchButton views. The new state is saved at once, with no server call.
        CommonDataRepo.setUploadLocalRecord(((SwitchButton) view).isOpened());
    }

    public void switchShowHungUpPop(View view) {
        CommonDataRepo.setShowHungUpPop(((SwitchButton) view).isOpened());
    }

    public void showTipForSameCall(View view) {
        CommonDataRepo.setShowTipForSameCall(((SwitchButton) view).isOpened());
    }

    public void switchShowCallOutPop(View view) {
        CommonDataRepo.setShowCallOutPop(((SwitchButton) view).isOpened());
    }

}
