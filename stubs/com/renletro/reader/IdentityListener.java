/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

import com.renletro.icardreader.model.IdentityCardZ;

/** Receives the parts of a read identity card, and the decode server's delay. */
public interface IdentityListener {
    void idImage(byte[] avatar);

    void idInfo(IdentityCardZ card);

    void idInfoText(byte[] textBlock);

    void onNetDelayChange(long delay);
}
