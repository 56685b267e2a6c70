/*
 * A single callback that receives the search key entered for tasks.
 */
package com.welrolor.lianlian.np.iface;

public interface OnCallTaskTitleBarAction {

    void onSearchTask(String key);


}
