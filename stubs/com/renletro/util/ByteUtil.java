/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.util;

/** Integer fields of reader frames. */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** Unsigned value of data[offset, offset+length), big- or little-endian (length 1..4). */
    public static int toInt(boolean bigEndian, int offset, int length, byte[] data) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = data[offset + (bigEndian ? i : length - 1 - i)] & 0xFF;
            value = (value << 8) | b;
        }
        return value;
    }
}
