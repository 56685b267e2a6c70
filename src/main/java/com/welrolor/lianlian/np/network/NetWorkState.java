/*
 * Connectivity states a device can be in, including no connection.
 */
package com.welrolor.lianlian.np.network;

public enum NetWorkState {

    WIFI,
    GPRS,
    NONE

}
