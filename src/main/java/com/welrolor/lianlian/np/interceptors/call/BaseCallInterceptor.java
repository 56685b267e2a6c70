package com.welrolor.lianlian.np.interceptors.call;

import com.welrolor.lianlian.np.bean.CallInterceptorResultBean;

/**
 * @describe: 基本的电话拦截器
 */
public abstract class BaseCallInterceptor {

    /**
     * 返回拦截器结果
     */
    public abstract CallInterceptorResultBean interceptor();
}
