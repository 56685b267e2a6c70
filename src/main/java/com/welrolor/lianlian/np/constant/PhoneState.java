/*
 * Call states: none, dialing, incoming, connected and disconnected.
 */
package com.welrolor.lianlian.np.constant;

public enum PhoneState {
    NULL, DISCONNECTED, CONNECTED, DIALING, INCOMING
}
