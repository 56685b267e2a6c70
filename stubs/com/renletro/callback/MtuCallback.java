/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.callback;

import com.renletro.exception.BleException;

/** Answer to an MTU request. */
public interface MtuCallback {
    void onMtuChanged(int mtu);

    void onSetMtuFailure(BleException exception);
}
