package com.welrolor.lianlian.np.constant;

/**
 * Only static members here, so no instance is ever needed.
 */
public class ServerUrlConfig {

    public  static  <T> void  getServerUrl(){
    }
}
