/*
 * Base for services that place a SIM call and report a typed result, sharing one static
 * interceptor list across every subclass and instance.
 */
package com.welrolor.phone.http.module.base;

import com.welrolor.phone.iface.OnSimCallPhoneResultListener;
import com.welrolor.phone.interceptors.SimCallEventInterceptor;
import com.welrolor.phone.interceptors.base.BaseSimHttpInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseSimService {

    private static List<BaseSimHttpInterceptor> interceptors;

    /**
     * Must run before addInterceptor, which otherwise throws NullPointerException; calling it
     * again replaces the list and drops any added interceptors.
     */
    public static void initInterceptors(){
        interceptors = new ArrayList<>();
        interceptors.add(new SimCallEventInterceptor());
    }

    public List<BaseSimHttpInterceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * Returns this so that additions can be chained.
     */
    public BaseSimService addInterceptor(BaseSimHttpInterceptor interceptor){
        interceptors.add(interceptor);
        return this;
    }
    public abstract <T> void simCallPhone(Map<String, Object> map,
                                          Class<T> clazz,
                                          OnSimCallPhoneResultListener<T> listener);


}
