/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.callback;

import com.renletro.exception.BleException;

/** Progress of a (possibly split) characteristic write. */
public interface WriteCallback {
    void onWriteSuccess(int current, int total, byte[] justWrite);

    void onWriteFailure(BleException exception);
}
