/*
 * Loads and refreshes the main screen's account data. queryUserInfo starts three independent
 * requests with no ordering among them. User info is posted to userInfo and stored in AccountRepo;
 * user auth is stored only on a "1" status with data present; seat info is saved to CommonDataRepo
 * and can trigger SIP registration. updateAppInfo reports device and app details and only logs the
 * reply. checkToken shows the server's notice in a dialog when one is returned. The bottom
 * navigation list comes from the base class's getBottomViewDataList.
 */
package com.welrolor.lianlian.np.viewmodel;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.context.bean.base.IResponse;
import com.welrolor.context.constant.CallTypeConfig;
import com.welrolor.http.QuerySeatInfoHttp;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.CheckTokenResponse;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.UserAuth;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.model.AppService;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.view.dialog.NoticeBaseInfoDialog;
import com.welrolor.lianlian.np.viewmodel.base.BaseMainBottomViewModel;
import com.welrolor.mmkv.datastore.CommonDataRepo;
import com.welrolor.sip.manager.SipManager;
import com.welrolor.utils.AppUtils;
import com.welrolor.utils.DeviceUtils;
import com.welrolor.utils.GsonUtils;
import com.welrolor.utils.StringUtils;

import java.util.List;

/**
 *  description: viewModel of the main page
 */
public class MainActivityViewModel extends BaseMainBottomViewModel {

    private static final String TAG = "MainActivityViewModel";

    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    @Override
    public List<NavigatorBean> getNavigatorList() {
        // Only the first element of the pair is used.
        return getBottomViewDataList().first;
    }

    /**
     * query user info
     */
    public void queryUserInfo() {
        RequestMap map = RequestMap.getRequestMap();
        map.put("userId", AppContext.getUid());
        UserService.Companion.queryUserInfo(map, new HttpObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo user) {
                // User info is posted and stored without checking httpStatus, unlike the auth
                // query below.
                userInfo.postValue(user);
                AccountRepo.setUserInfo(user);
            }
        });

        // query user auth info
        UserService.Companion.queryUserAuth(RequestMap.getRequestMap(), new HttpObserver<IResponse<UserAuth>>() {
            @Override
            public void onNext(IResponse<UserAuth> response) {
                UserAuth userAuth = response.getData();
                // A missing data object or a non-"1" status leaves the stored auth info unchanged.
                if (StringUtils.equals("1", response.getHttpStatus()) && userAuth != null) {
                    AccountRepo.setUserAuthInfo(userAuth);
                }
            }
        });
        // query seat info
        QuerySeatInfoHttp.querySeatInfo((info, error) -> {
            // Whether a call type was set is read before setSeatInfo, because saving the seat info
            // can set it. Comparing before and after lets registration happen only when the type
            // went from empty to SIP, so a line that was already chosen is not registered again
            // here.
            boolean noLine = StringUtils.isEmpty(CommonDataRepo.getLocalCallType());
            CommonDataRepo.setSeatInfo(info);
            // the seat's one line, SIP, became the user's line: its SIP account logs in, as when SIP is picked
            if (noLine && StringUtils.equals(CallTypeConfig.SIP.getType(), CommonDataRepo.getLocalCallType())) SipManager.getInstance().registerSip(info);
        });
    }


    public void updateAppInfo() {
        String systemVersion = DeviceUtils.getSystemVersion();
        String systemModel = DeviceUtils.getSystemModel();
        String deviceMfr = DeviceUtils.getDeviceManufacturer();
        String deviceId = DeviceUtils.getSerialNumber();

        RequestMap map = RequestMap.getRequestMap();
        // The device serial number is sent under the imei key.
        map.put("imei", deviceId);
        map.put("mfr", deviceMfr);
        map.put("dModel", systemModel);
        map.put("sVersion", systemVersion);
        map.put("appVersion", AppUtils.getAppVersionName());
        map.put("extend", AppUtils.getAppName());

        AppService.Companion.updateAppInfo(map, new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse result) {
                super.onNext(result);
                // The reply is only logged; nothing is posted or stored.
                Log.d("HttpObserver","onNext: ------------>" + GsonUtils.toJson(result));
            }
        });
    }

    /**
     * check token and show the notice if there is one
     */
    public void checkToken() {
        AppService.Companion.checkToken(RequestMap.getRequestMap(), new HttpObserver<CheckTokenResponse>() {
            @Override
            public void onNext(CheckTokenResponse checkTokenResponse) {
                super.onNext(checkTokenResponse);
                // The notice is read only on a "1" status; a null notice or empty content shows no
                // dialog.
                if (StringUtils.equals("1", checkTokenResponse.getHttpStatus())) {
                    CheckTokenResponse.Notice notice = checkTokenResponse.getNotice();
                    Log.w("HttpObserver","onNext: response" + GsonUtils.toJson(checkTokenResponse));
                    if(notice != null && StringUtils.isNotEmpty(notice.getContent())) {
                        NoticeBaseInfoDialog.getInstance().setNotice(notice).show();
                    }
                }
                // This log runs for every response, whatever its status.
                Log.d("HttpObserver","onNext: ------------>checkToken" + GsonUtils.toJson(checkTokenResponse));
            }
        });
    }
}
