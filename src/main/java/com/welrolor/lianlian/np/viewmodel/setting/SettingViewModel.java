/*
 * Backs the settings screen. It loads cached and remote user data, real-name auth state,
 * unread-notice visibility, the app version and the local call mode into LiveData fields that the
 * view observes. It also opens the settings sub-screens through navigate. Remote calls show the
 * loading state, either in onSubscribe or just before the request, and dismiss it when a response
 * arrives. Changing the call mode turns a display value back into a type and sends it to the
 * server. Only after success is the new type stored and broadcast on the event bus.
 */
package com.welrolor.lianlian.np.viewmodel.setting;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.elvishew.xlog.XLog;
import com.welrolor.context.AppContext;
import com.welrolor.context.LiveDataBus;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.LocalMessage;
import com.welrolor.context.bean.SeatInfo;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.context.viewmodel.BaseViewModel;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.UserAuth;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.bean.UserType;
import com.welrolor.lianlian.np.model.LoginService;
import com.welrolor.lianlian.np.model.SettingService;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.activity.dial.CallTaskActivity2;
import com.welrolor.lianlian.np.view.activity.setting.AboutActivity;
import com.welrolor.lianlian.np.view.activity.setting.AccountActivity;
import com.welrolor.lianlian.np.view.activity.setting.BlackListActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeatureSettingActivity;
import com.welrolor.lianlian.np.view.activity.setting.FeedBackActivity;
import com.welrolor.lianlian.np.view.activity.setting.HelpActivity;
import com.welrolor.lianlian.np.view.activity.setting.LocalNoticeTabActivity;
import com.welrolor.lianlian.np.view.activity.setting.LocalRecordActivity;
import com.welrolor.lianlian.np.view.activity.setting.MyInfoActivity;
import com.welrolor.lianlian.np.view.activity.setting.PhoneSettingActivity;
import com.welrolor.lianlian.np.view.activity.setting.PrivacyPolicyActivity;
import com.welrolor.lianlian.np.view.activity.setting.SysPermissionActivity;
import com.welrolor.lianlian.np.view.activity.setting.ThirdPartServiceActivity;
import com.welrolor.lianlian.np.view.activity.setting.UserAgreementActivity;
import com.welrolor.lianlian.np.view.activity.statistics.CallStatisticsActivity;
import com.welrolor.lianlian.np.view.activity.statistics.CustomerStatisticsActivity;
import com.welrolor.lianlian.np.view.activity.statistics.RankingActivity;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.StringUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 设置页面的ViewModel
 */
public class SettingViewModel extends BaseViewModel {

    private static final String TAG = "SettingViewModel";

    /**
     * Carries the raw logout response whatever its status; the observer decides what to do with
     * it.
     */
    public MutableLiveData<HttpResponse> logOutLiveData = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    /**
     * Holds the account end date when the user type has a seat, otherwise the marker "-1".
     */
    public MutableLiveData<String> effectiveTime = new MutableLiveData<>();
    public MutableLiveData<String> telephone = new MutableLiveData<>();
    /**
     * Holds the display value of the stored call type, not the stored type key itself.
     */
    public MutableLiveData<String> localCallTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> showDebugLiveData = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> versionLiveData = new MutableLiveData<>();
    public MutableLiveData<String> loginPhoneLiveData = new MutableLiveData<>();
    public MutableLiveData<UserAuth> userAuthStatusLiveData = new MutableLiveData<>();
    /**
     * Holds a View visibility constant for the unread badge. It starts as GONE, so the badge stays
     * hidden until queryUnReadCount runs.
     */
    public MutableLiveData<Integer> unReadCountLiveData = new MutableLiveData<Integer>(View.GONE);

    /**
     * Posts a map with a fixed type "1" and the installed version name; nothing is fetched
     * remotely here.
     */
    public void getAppVersion() {
        String appVersionName = AppUtils.getAppVersionName();
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("version", appVersionName);
        versionLiveData.postValue(map);
    }

    /**
     * 获取个人信息和用户类型
     */
    public void queryUserInfo() {

        // Posting the cached profile first lets the screen show data at once; the remote result
        // below then overwrites it.
        UserInfo info = AccountRepo.getUserInfo();
        if (info != null) {
            userInfo.postValue(info);
        }
        RequestMap requestMap = RequestMap.getRequestMap();
        // The profile is queried for the current uid from AppContext, while the user-type request
        // below uses a fresh base map with no added fields.
        requestMap.put("userId", AppContext.getUid());
        // The user-type request starts only after the profile arrives, because its seat flag
        // decides whether the profile's end date is shown. The loading state covers only that
        // second request.
        UserService.Companion.queryUserInfo(requestMap, new HttpObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo1) {
                SettingViewModel.this.userInfo.postValue(userInfo1);
                // Captured here so the nested observer can post it once the seat check returns.
                String effectiveEnd = userInfo1.getEffectiveEnd();
                AccountRepo.setUserInfo(userInfo1);
                UserService.Companion.queryUserType(RequestMap.getRequestMap(), new HttpObserver<UserType>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        SettingViewModel.this.showLoading();
                    }

                    @Override
                    public void onNext(UserType userType) {
                        SettingViewModel.this.dismiss();
                        // Example: a user with a seat and end date E gets E; a user without a seat
                        // gets "-1" even if the profile has an end date.
                        if (userType.isHasSeat()) {
                            SettingViewModel.this.effectiveTime.postValue(effectiveEnd);
                        } else {
                            SettingViewModel.this.effectiveTime.postValue("-1");
                        }
                    }
                });
            }
        });
    }
    /**
     * 实名认证
     */
    public void queryUserAuth() {
        UserService.Companion.queryUserAuth(RequestMap.getRequestMap(), new HttpObserver<IResponse<UserAuth>>() {
            @Override
            public void onNext(IResponse<UserAuth> iResponse) {
                UserAuth authInfo = iResponse.getData();
                // Both a "1" status and non-null data are required. Otherwise neither the LiveData
                // nor the cached auth info changes, so observers keep the last value.
                if (StringUtils.equals("1", iResponse.getHttpStatus()) && authInfo != null) {
                    SettingViewModel.this.userAuthStatusLiveData.postValue(authInfo);
                    AccountRepo.setUserAuthInfo(authInfo);
                }
            }
        });
    }

    public void queryUnReadCount(){
        List<LocalMessage> messageList = CommonDataRepo.getNotificationMessage();
        // Any stored message makes the badge VISIBLE; only a null or empty list hides it.
        if(messageList ==null || messageList.size() == 0){
            unReadCountLiveData.postValue(View.GONE);
        }else{
            unReadCountLiveData.postValue(View.VISIBLE);
        }
    }
    public void getLocalCallType() {
        Log.d(TAG, "getLocalCallType: ---------->" + CommonDataRepo.getLocalCallType());
        // The stored value is a type key. CallTypeConfig maps it to the text shown, which is the
        // reverse of the lookup at the start of updateCallType.
        localCallTypeLiveData.postValue(CallTypeConfig.getValByType(CommonDataRepo.getLocalCallType()));
    }

    /**
     * 退出登录
     */
    public void logOut() {
        XLog.d(TAG + "------>退出登录");
        LoginService.Companion.logOut(RequestMap.getRequestMap(), new HttpObserver<HttpResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                SettingViewModel.this.showLoading();
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                SettingViewModel.this.dismiss();
                // Posted even on a failed status, so observers must check the status themselves.
                SettingViewModel.this.logOutLiveData.postValue(httpResponse);
            }
        });
    }

    /**
     * 个人信息
     */
    public void startUserInfoActivity(View view) {
        // Each start method builds an explicit Intent from the clicked view's context and hands it
        // to the inherited navigate. The View parameter lets these methods be bound directly as
        // click handlers.
        Intent intent = new Intent(view.getContext(), MyInfoActivity.class);
        navigate(intent);
    }

    /**
     * 呼叫统计
     */
    public void startCallStatisticsActivity(View view) {
        Intent intent = new Intent(view.getContext(), CallStatisticsActivity.class);
        navigate(intent);
    }

    /**
     * 屏蔽号码
     */
    public void startBlackListActivity(View view) {
        Intent intent = new Intent(view.getContext(), BlackListActivity.class);
        navigate(intent);
    }

    /**
     * 客户统计
     */
    public void startCustomerStatisticsActivity(View view) {
        Intent intent = new Intent(view.getContext(), CustomerStatisticsActivity.class);
        navigate(intent);
    }

    /**
     * 排行榜
     */
    public void startRankingActivity(View view) {
        Intent intent = new Intent(view.getContext(), RankingActivity.class);
        navigate(intent);
    }

    /**
     * 呼叫功能
     */
    public void startCallSettingActivity(View view) {
        Intent intent = new Intent(view.getContext(), FeatureSettingActivity.class);
        navigate(intent);
    }
    /**
     * 号码设置
     */
    public void startPhoneSettingActivity(View view) {
        Intent intent = new Intent(view.getContext(), PhoneSettingActivity.class);
        navigate(intent);
    }

    /**
     * 本地通话
     */
    public void startLocalCallActivity(View view) {
        Intent intent = new Intent(view.getContext(), LocalRecordActivity.class);
        navigate(intent);
    }

    /**
     * 营销任务
     */
    public void startCallTaskActivity(View view) {
        Intent intent = new Intent(view.getContext(), CallTaskActivity2.class);
        navigate(intent);
    }

    /**
     * 隐私政策
     */
    public void startPrivacyPolicyActivity(View view) {
        Intent intent = new Intent(view.getContext(), PrivacyPolicyActivity.class);
        navigate(intent);
    }

    /**
     * 用户协议
     */
    public void startUserAgreementActivity(View view) {
        Intent intent = new Intent(view.getContext(), UserAgreementActivity.class);
        navigate(intent);
    }

    /**
     * 账户安全
     */
    public void startAccountActivity(View view) {
        Intent intent = new Intent(view.getContext(), AccountActivity.class);
        navigate(intent);
    }

    public void startLocalNotificationActivity(View view) {
        Intent intent = new Intent(view.getContext(), LocalNoticeTabActivity.class);
        navigate(intent);
    }

    /**
     * 帮助文档
     */
    public void startHelpActivity(View view) {
        Intent intent = new Intent(view.getContext(), HelpActivity.class);
        navigate(intent);
    }

    /**
     * 系统权限
     */
    public void startSystemPermissionActivity(View view) {
        Intent intent = new Intent(view.getContext(), SysPermissionActivity.class);
        navigate(intent);
    }

    /**
     * 第三方个人信息收集
     */
    public void startThirdPartServiceActivity(View view) {
        Intent intent = new Intent(view.getContext(), ThirdPartServiceActivity.class);
        navigate(intent);
    }

    /**
     * 意见反馈
     */
    public void startFeedbackActivity(View view) {
        Intent intent = new Intent(view.getContext(), FeedBackActivity.class);
        navigate(intent);
    }

    /**
     * 关于
     */
    public void startAboutActivity(View view) {
        Intent intent = new Intent(view.getContext(), AboutActivity.class);
        navigate(intent);
    }


    /**
     * 修改呼叫方式
     */
    public void updateCallType(String callType) {
        Log.d("TAG-------", callType);


        // callType arrives as display text, and getTypeByVal maps it back to a type key. An empty
        // result means it is not a built-in mode and is searched for as a seat sub-channel name.
        String callTypeTemp = CallTypeConfig.getTypeByVal(callType);
        // Stays null for built-in modes, so a successful update then passes a null subtype to
        // setLocalCallSubType.
        SeatInfo.SubType subTypeTemp = null;
        if (StringUtils.isEmpty(callTypeTemp)) {
            // Seat info is read only on this path, and both lists are scanned by exact name match.
            SeatInfo info = CommonDataRepo.getSeatInfo();

            for (SeatInfo.SubType subType : info.getTycs()) {
                if (StringUtils.equals(callType, subType.getName())) {
                    callTypeTemp = "TYC";
                    subTypeTemp = subType;
                    break;
                }
            }

            // This loop runs even after a TYC match, so a name present in both lists ends up as
            // SIP with the SIP subtype.
            for (SeatInfo.SubType subType : info.getSips()) {
                if (StringUtils.equals(callType, subType.getName())) {
                    callTypeTemp = "SIP";
                    subTypeTemp = subType;
                    break;
                }
            }

        }

        Log.d("TAG-------1", callTypeTemp);

        RequestMap requestMap = RequestMap.getRequestMap();
        requestMap.put("callType", callTypeTemp);
        // Effectively final copies are needed because the anonymous observer captures them.
        String finalCallType = callTypeTemp;
        SeatInfo.SubType finalSubTypeTemp = subTypeTemp;
        // Loading is shown before subscribing rather than in onSubscribe, and it is dismissed in
        // onNext.
        showLoading();
        SettingService.Companion.updateCallType(requestMap, new HttpObserver<HttpResponse>() {

            @Override
            public void onNext(HttpResponse response) {
                super.onNext(response);
                SettingViewModel.this.dismiss();
                // Local state changes only after a "1" status. Example: choosing a sub-channel
                // from the TYC list sends callType "TYC", then stores TYC with that subtype. It
                // reposts the display text for TYC and sends "TYC" on the
                // "refresh_call_type_config" bus channel.
                if (StringUtils.equals("1", response.getHttpStatus())) {
                    XLog.d("HttpObserver---修改本地通话方式--->" + finalCallType);
                    CommonDataRepo.setLocalCallType(finalCallType);
                    CommonDataRepo.setLocalCallSubType(finalSubTypeTemp);
                    localCallTypeLiveData.postValue(CallTypeConfig.getValByType(finalCallType));
                    LiveDataBus.get().with("refresh_call_type_config",String.class).postValue(finalCallType);
                }
            }

        });
    }

    public void startTestActivity(View view) {
    }
}
