/*
 * Stand-in for part of the pjsua2 SWIG binding (native SIP library, not served), written for
 * this project in plain Java.
 */
package org.pjsip.pjsua2;

/** Receiver of the SIP library's log lines; the app subclasses it. The base writes nothing. */
public class LogWriter {

    public void write(LogEntry entry) {
    }
}
