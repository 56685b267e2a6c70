/*
 * Generic callback that hands a single value of type T.
 */
package com.welrolor.lianlian.np.iface;

/**
 * @描述 有参数值回调
 */

public interface OnMyValueClickListener<T> {
    void onMyValueCallBack(T value);
}
