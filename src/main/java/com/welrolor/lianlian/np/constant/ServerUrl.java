/*
 * Abstract base with a protected base-address field, leaving its getter and setter to subclasses.
 */
package com.welrolor.lianlian.np.constant;

/**
 * @desc : 服务端地址类
 */
abstract class ServerUrl {

    protected String baseUrl;

    public abstract String getBaseUrl();

    public abstract void setBaseUrl(String baseUrl);
}
