/*
 * Generic event holding a string type tag and an optional payload.
 */
package com.welrolor.lianlian.np.bean

data class EventMessage<V>(
    var type : String = "",
    var value : V? = null
)
