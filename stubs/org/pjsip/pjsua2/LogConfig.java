/*
 * Stand-in for part of the pjsua2 SWIG binding (native SIP library, not served), written for
 * this project in plain Java. The handle is a key of pjsua2JNI's object table.
 */
package org.pjsip.pjsua2;

/** Logging settings of the SIP library, as kept in a PhoneConfig. */
public class LogConfig {

    private final long handle;
    protected boolean ownsHandle;

    protected LogConfig(long cPtr, boolean cMemoryOwn) {
        this.handle = cPtr;
        this.ownsHandle = cMemoryOwn;
    }

    protected static long getCPtr(LogConfig obj) {
        return obj == null ? 0 : obj.handle;
    }
}
