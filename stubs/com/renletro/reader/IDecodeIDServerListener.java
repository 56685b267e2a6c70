/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.reader;

/** Told which decode server a read attempt uses, and the attempt's number on that server. */
public interface IDecodeIDServerListener {
    void getThisServer(String host, int port, int tryCount);
}
