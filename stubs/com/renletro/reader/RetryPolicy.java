/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

/** Decides whether a read runs another attempt; count is the number of the next attempt. */
public interface RetryPolicy {
    boolean tryAgain(int count);
}
