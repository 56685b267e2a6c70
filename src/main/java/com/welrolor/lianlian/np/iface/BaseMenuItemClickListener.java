/*
 * Declares an empty interface with no methods to implement.
 */
package com.welrolor.lianlian.np.iface;

public interface BaseMenuItemClickListener {

}
