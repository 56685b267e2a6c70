/*
 * Concrete BaseSimHttpInterceptor whose interceptor method does nothing with the given parameter
 * map.
 */
package com.welrolor.phone.interceptors;

import com.welrolor.phone.interceptors.base.BaseSimHttpInterceptor;

import java.util.Map;

public class SimCallEventInterceptor extends BaseSimHttpInterceptor {

    @Override
    public void interceptor(Map<String, Object> params) {

    }
}
