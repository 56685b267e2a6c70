/*
 * Gates a call action behind a shared, ordered chain of call interceptors. getInterceptorList
 * lazily builds a static list holding the two holder instances, and executeInterceptors asks each
 * one in turn, stopping at the first that forbids execution.
 */
package com.welrolor.lianlian.np.manager.base;

import com.welrolor.context.component.ToastUtils;
import com.welrolor.lianlian.np.bean.CallInterceptorResultBean;
import com.welrolor.lianlian.np.interceptors.call.BaseCallInterceptor;
import com.welrolor.lianlian.np.interceptors.call.CallDoubleClickInterceptor;
import com.welrolor.lianlian.np.interceptors.call.CallStatusIllegalInterceptor;
import com.welrolor.utils.ArrayUtils;
import com.welrolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BasePhoneManager {

    /**
     * The holder's static instances are created on first use of this class, so every caller shares
     * one of each.
     */
    protected static class InterceptorHolder{
        public static final CallDoubleClickInterceptor INSTANCE1 = new CallDoubleClickInterceptor();
        public static final CallStatusIllegalInterceptor INSTANCE2 = new CallStatusIllegalInterceptor();
    }

    /**
     * Static, so all instances and subclasses share one list; null until getInterceptorList first
     * runs.
     */
    protected static List<BaseCallInterceptor> interceptorList;

    /**
     * 获取拦截器列表
     */
    protected List<BaseCallInterceptor> getInterceptorList(){
        if (interceptorList == null) {
            interceptorList = new ArrayList<>();
        }
        // The contains checks stop repeated calls from adding duplicates; on a fresh list
        // INSTANCE1 is checked before INSTANCE2.
        if(!interceptorList.contains(InterceptorHolder.INSTANCE1)){
            interceptorList.add(InterceptorHolder.INSTANCE1);
        }
        if(!interceptorList.contains(InterceptorHolder.INSTANCE2)){
            interceptorList.add(InterceptorHolder.INSTANCE2);
        }
        return interceptorList;
    }

    /**
     * 执行拦截器列表
     * 新增拦截器时，继承BaseCallInterceptor，创建实例并在getInterceptorList方法中添加即可
     *
     * @return true-可以执行, false-不能执行
     */
    protected boolean executeInterceptors(){
        List<BaseCallInterceptor> interceptorList = getInterceptorList();
        if (ArrayUtils.isNotEmpty(interceptorList)) {
            for (BaseCallInterceptor interceptor : interceptorList) {
                CallInterceptorResultBean bean = interceptor.interceptor();
                //判断是否需要拦截
                if (!bean.isCanExecute()) {
                    if (StringUtils.isNotEmpty(bean.getMsg())) {
                        ToastUtils.showMessage(bean.getMsg());
                    }
                    // Later interceptors are not asked once one blocks; an empty message shows no
                    // toast.
                    return false;
                }
            }
        }
        return true;
    }

}
