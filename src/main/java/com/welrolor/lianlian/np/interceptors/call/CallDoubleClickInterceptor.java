/*
 * Lets a call through at most once per two seconds, measured from the last call it allowed; that
 * state lives in this instance.
 */
package com.welrolor.lianlian.np.interceptors.call;

import com.welrolor.lianlian.np.bean.CallInterceptorResultBean;

/**
 * @describe: 屏蔽双击
 */
public class CallDoubleClickInterceptor extends BaseCallInterceptor {

    private static final String TAG = "CDoubleClickInterceptor";
    private long time;

    @Override
    public CallInterceptorResultBean interceptor() {

            long curTime = System.currentTimeMillis();
            CallInterceptorResultBean callInterceptorResultBean = new CallInterceptorResultBean();

            // time starts at 0, so the first call passes, and blocked calls leave time unchanged;
            // for example, allowed at 10000 ms, 11500 is blocked and 12000 is allowed.
            if ((curTime - time) < 2000) {
                callInterceptorResultBean.setCanExecute(false);
            } else {
                time = curTime;
                callInterceptorResultBean.setCanExecute(true);
            }
            return callInterceptorResultBean;
    }
}
