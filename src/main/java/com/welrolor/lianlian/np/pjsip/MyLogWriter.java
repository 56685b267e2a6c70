/*
 * Prints the message text of every log entry it receives to standard output.
 */
package com.welrolor.lianlian.np.pjsip;

import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;

public class MyLogWriter extends LogWriter {
    @Override
    public void write(LogEntry logEntry) {
        System.out.println(logEntry.getMsg());
    }
}
