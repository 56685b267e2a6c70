/*
 * Stand-in for part of the pjsua2 SWIG binding (native SIP library, not served), written for
 * this project in plain Java: there is no native object behind it.
 */
package org.pjsip.pjsua2;

/** One log line of the SIP library. */
public class LogEntry {

    private final long handle;
    private final String msg;

    LogEntry(long handle, String msg) {
        this.handle = handle;
        this.msg = msg;
    }

    protected static long getCPtr(LogEntry obj) {
        return obj == null ? 0 : obj.handle;
    }

    public String getMsg() {
        return msg;
    }
}
