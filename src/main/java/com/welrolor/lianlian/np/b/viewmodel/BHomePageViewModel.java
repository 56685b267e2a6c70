/*
 * Loads the signed-in user's profile and a call summary for the home page. queryUserInfo posts any
 * cached profile at once, then requests a fresh one for the current uid. It posts the reply and
 * writes it back to AccountRepo. getWorkCallInfo sends the token and a type code and posts the
 * CallInfo nested in an HttpCallInfo reply.
 */
package com.welrolor.lianlian.np.b.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.welrolor.context.AppContext;
import com.welrolor.context.bean.HttpObserver;
import com.welrolor.context.bean.base.HttpResponse;
import com.welrolor.http.RequestMap;
import com.welrolor.lianlian.np.bean.NavigatorBean;
import com.welrolor.lianlian.np.bean.UserInfo;
import com.welrolor.lianlian.np.model.CustomerService;
import com.welrolor.lianlian.np.model.UserService;
import com.welrolor.lianlian.np.repository.AccountRepo;
import com.welrolor.lianlian.np.viewmodel.base.BaseTabViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BHomePageViewModel extends BaseTabViewModel {
    public MutableLiveData<CallInfo> callInfo = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();


    @Override
    public List<NavigatorBean> getNavigatorList() {
        return null;
    }

    /**
     * Cache first, then network, so an observer can receive two values: the cached profile, then
     * the fresh one.
     */
    public void queryUserInfo() {


        UserInfo userInfoCache = AccountRepo.getUserInfo();
        // Nothing is posted from cache when AccountRepo holds no profile.
        if (userInfoCache != null) {
            userInfo.postValue(userInfoCache);
        }
        RequestMap params = RequestMap.getRequestMap();
        params.put("userId", AppContext.getUid());

        UserService.Companion.queryUserInfo(params, new HttpObserver<UserInfo>() {
            @Override
            public void onNext(UserInfo userInfo1) {
                // The reply is posted and cached without a status check, replacing the earlier
                // cached copy.
                userInfo.postValue(userInfo1);
                AccountRepo.setUserInfo(userInfo1);
            }
        });
    }

    public void getWorkCallInfo(int type) {

        // The params are a plain HashMap carrying the token explicitly, and type is sent as text,
        // e.g. 2 becomes "2".
        Map<String, String> params = new HashMap<>();

        params.put("token", AppContext.getToken());
        params.put("type", String.valueOf(type));

        CustomerService.Companion.workCallInfo(params, new HttpObserver<HttpCallInfo>() {
            @Override
            public void onNext(HttpCallInfo httpCallInfo) {
                // Posts the nested CallInfo; it is null if the reply carried none, since the field
                // defaults to null.
                callInfo.postValue(httpCallInfo.getCallInfo());
            }
        });
    }


    public void updateCallType(String s) {

    }


    /**
     * The reply envelope that the call-summary request decodes into; the summary sits in its
     * callInfo field.
     */
    public static class HttpCallInfo extends HttpResponse {

        private static final long serialVersionUID = -9222022911423225663L;
        private CallInfo callInfo;

        public CallInfo getCallInfo() {
            return callInfo;
        }

        public void setCallInfo(CallInfo callInfo) {
            this.callInfo = callInfo;
        }
    }

    /**
     * The counters are boxed Integers, so any missing value stays null and must be checked before
     * unboxing.
     */
    public static class CallInfo {
        private Integer outCount;
        private Integer outConnected;
        private Integer outDuration;
        private Integer passCount;

        public Integer getOutCount() {
            return outCount;
        }

        public void setOutCount(Integer outCount) {
            this.outCount = outCount;
        }

        public Integer getOutConnected() {
            return outConnected;
        }

        public void setOutConnected(Integer outConnected) {
            this.outConnected = outConnected;
        }

        public Integer getOutDuration() {
            return outDuration;
        }

        public void setOutDuration(Integer outDuration) {
            this.outDuration = outDuration;
        }

        public Integer getPassCount() {
            return passCount;
        }

        public void setPassCount(Integer passCount) {
            this.passCount = passCount;
        }
    }
}
