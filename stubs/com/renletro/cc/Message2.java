/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.cc;

/** A message of the reader-management protocol: a type byte and, in subclasses, a body. */
public class Message2 {

    private byte type;

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    /** The body as sent on the wire; empty for a bare message. */
    public byte[] getBody() {
        return new byte[0];
    }
}
