package com.welrolor.lianlian.np.constant;

/**
 * Only static members here, so no instance is ever needed.
 */
public class ServerUrlConfig {

    /** Java system property holding the server address, e.g. http://127.0.0.1:8080/ (unset by default). */
    public static final String PROPERTY = "welrolor.server.url";

    public  static  String  getServerUrl(){
        return System.getProperty(PROPERTY);
    }
}
