/*
 * Receives a SIM call's result of type T from simCallPhone, or its failure.
 */
package com.welrolor.phone.iface;

public interface OnSimCallPhoneResultListener<T> {

    void onSucceed(T t);

    void onFailure(Throwable t);
}
