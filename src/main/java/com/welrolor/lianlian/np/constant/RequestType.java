/*
 * Tells a list request whether it is a normal load, a pull-to-refresh, or a load of the next page.
 */
package com.welrolor.lianlian.np.constant;

public enum RequestType {

    NORMAL,

    //刷新
    REFRESH,

    //加载更多
    LOAD_MORE

}
