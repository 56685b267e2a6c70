/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.bz;

import java.nio.charset.StandardCharsets;

/** Text of the ID card's text block: UCS-2 little-endian, padded with spaces. */
public final class ByteUtil {

    private ByteUtil() {
    }

    /** The whole buffer as text, without the padding. Null gives "". */
    public static String decodeText(byte[] text) {
        return text == null ? "" : decodeText(text, 0, text.length);
    }

    /** text[offset, offset+length) as text, without trailing spaces and NULs. */
    public static String decodeText(byte[] text, int offset, int length) {
        int end = Math.min(text.length, offset + length);
        if (offset >= end) {
            return "";
        }
        String s = new String(text, offset, (end - offset) & ~1, StandardCharsets.UTF_16LE);
        int cut = s.length();
        while (cut > 0 && (s.charAt(cut - 1) == ' ' || s.charAt(cut - 1) == '\u0000')) {
            cut--;
        }
        return s.substring(0, cut);
    }
}
