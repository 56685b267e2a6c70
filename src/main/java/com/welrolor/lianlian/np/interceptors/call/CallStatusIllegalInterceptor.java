/*
 * Refuses a new call while the phone or the SIP line is busy and allows it otherwise; both
 * refusals carry the same "in a call" message.
 */
package com.welrolor.lianlian.np.interceptors.call;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.welrolor.context.AppContext;
import com.welrolor.context.cache.AppCacheContext;
import com.welrolor.lianlian.np.bean.CallInterceptorResultBean;

/**
 * @describe:通话状态非法拦截器
 */
public class CallStatusIllegalInterceptor extends BaseCallInterceptor {


    private static final String TAG = "CallStsIllInterceptor";

    @Override
    public CallInterceptorResultBean interceptor() {
        AppCacheContext.getPhoneState();
        int mSipState = AppCacheContext.getSipState();

        CallInterceptorResultBean callInterceptorResultBean = new CallInterceptorResultBean();
        callInterceptorResultBean.setCanExecute(true);

        TelephonyManager tm = (TelephonyManager) AppContext.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The system telephony state is checked first, so ringing or off-hook blocks the call
        // whatever the SIP state. Otherwise SIP states 1 to 5 block it, and any other value, such
        // as 0 or 6, lets it through.
        if(tm.getCallState()!=TelephonyManager.CALL_STATE_IDLE){
            callInterceptorResultBean.setCanExecute(false);
            callInterceptorResultBean.setMsg("正在通话中");
        }else if (1 == mSipState || 2 == mSipState
                || 3 == mSipState || 4 == mSipState
                || 5 == mSipState) {
            // SIP 处于通话相关状态
            callInterceptorResultBean.setCanExecute(false);
            callInterceptorResultBean.setMsg("正在通话中");
        }

        return callInterceptorResultBean;
    }
}
