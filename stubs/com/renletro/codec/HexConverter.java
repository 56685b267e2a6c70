/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.codec;

/** Hex text to bytes and back. */
public final class HexConverter {

    private HexConverter() {
    }

    /** Null for null input; spaces are ignored. An odd digit count or a non-hex digit throws. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        String s = hex.replace(" ", "");
        if (s.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16);
            int lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex digit in " + hex);
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** Same contract as com.renletro.hex.HexConverter.toHexString. */
    public static String bytesToHex(byte[] data, int group, int offset, int length) {
        return com.renletro.hex.HexConverter.toHexString(data, group, offset, length);
    }
}
