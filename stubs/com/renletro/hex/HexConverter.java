/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.hex;

/** Bytes to upper-case hex text. */
public final class HexConverter {

    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexConverter() {
    }

    /**
     * Hex of data[offset, offset+length). group &gt; 0 puts a space after every group bytes;
     * 0 writes the digits without separators. Null data gives "".
     */
    public static String toHexString(byte[] data, int group, int offset, int length) {
        if (data == null) {
            return "";
        }
        int end = Math.min(data.length, offset + Math.max(length, 0));
        StringBuilder sb = new StringBuilder(Math.max(0, end - offset) * 3);
        for (int i = offset; i < end; i++) {
            if (group > 0 && i > offset && (i - offset) % group == 0) {
                sb.append(' ');
            }
            sb.append(DIGITS[(data[i] >> 4) & 0x0F]).append(DIGITS[data[i] & 0x0F]);
        }
        return sb.toString();
    }
}
