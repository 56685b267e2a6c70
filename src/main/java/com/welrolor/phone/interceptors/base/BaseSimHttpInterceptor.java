/*
 * Abstract base whose subclasses implement interceptor on a string-keyed parameter map.
 */
package com.welrolor.phone.interceptors.base;

import java.util.Map;

public abstract class BaseSimHttpInterceptor {

    public abstract void interceptor(Map<String, Object> params);

}
