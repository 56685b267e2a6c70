/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.cd;

/** Hex text of bytes, as the card reader logs and returns them (e.g. an ATR). */
public final class HexConverter {

    private HexConverter() {
    }

    /** Same contract as com.renletro.hex.HexConverter.toHexString. */
    public static String toHex(byte[] data, int group, int offset, int length) {
        return com.renletro.hex.HexConverter.toHexString(data, group, offset, length);
    }
}
