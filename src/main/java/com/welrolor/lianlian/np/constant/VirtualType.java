/*
 * Distinguishes the two virtual actions handled: dialing and sending SMS.
 */
package com.welrolor.lianlian.np.constant;

public enum VirtualType {
    DIAL,
    SMS
}
