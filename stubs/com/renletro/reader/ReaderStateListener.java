/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

/** Told each state of the reader link and of a read (0 closed … 3 connected … 16 decoded). */
public interface ReaderStateListener {
    void stateChanged(int state);
}
