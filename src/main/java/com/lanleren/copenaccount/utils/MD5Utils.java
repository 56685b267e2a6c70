package com.lanleren.copenaccount.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex.
 */
public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * The MD5 of text in the given charset (the platform charset when null or unknown), as 32
     * lower-case hex digits; "" for null text.
     */
    public static String MD5Encode(String text, String charsetName) {
        if (text == null) {
            return "";
        }
        Charset charset;
        try {
            charset = charsetName == null ? Charset.defaultCharset() : Charset.forName(charsetName);
        } catch (RuntimeException e) {
            charset = Charset.defaultCharset();
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(charset));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
