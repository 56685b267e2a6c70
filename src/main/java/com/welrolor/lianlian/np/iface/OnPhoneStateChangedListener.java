/*
 * Callbacks for four call phases: dialing, incoming, connected and disconnected.
 */
package com.welrolor.lianlian.np.iface;

public interface OnPhoneStateChangedListener {

    void onDialingListener();

    void onInComingListener();

    void onConnectedListener();

    void onDisConnectedListener();

}
