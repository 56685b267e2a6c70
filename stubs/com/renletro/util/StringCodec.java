/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.util;

import android.util.Base64;

/** Base64 text of bytes; flags are android.util.Base64's. */
public final class StringCodec {

    private StringCodec() {
    }

    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }

    public static byte[] decode(String text, int flags) {
        return Base64.decode(text, flags);
    }
}
