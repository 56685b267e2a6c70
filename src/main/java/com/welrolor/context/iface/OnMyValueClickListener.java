package com.welrolor.context.iface;

/**
 * @描述 有参数值回调. The SDK-side name of com.welrolor.lianlian.np.iface.OnMyValueClickListener: one
 * interface, so a listener of either name serves both.
 */
public interface OnMyValueClickListener<T> extends com.welrolor.lianlian.np.iface.OnMyValueClickListener<T> {
}
