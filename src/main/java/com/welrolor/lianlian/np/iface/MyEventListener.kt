package com.welrolor.lianlian.np.iface

/**
 * One-method callback that hands back a single value of type T.
 */
interface MyEventListener<T>{
    fun dataCallback(t : T)
}
