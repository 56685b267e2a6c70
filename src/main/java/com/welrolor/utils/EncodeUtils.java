package com.welrolor.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Base64 and MD5 text encodings.
 */
public class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * Base64 (no line wrapping) of the bytes, as a string. Reversible, not a hash.
     */
    public static String base64Encode2String(byte[] input) {
        return com.blankj.utilcode.util.EncodeUtils.base64Encode2String(input);
    }

    /**
     * MD5 of the string's UTF-8 bytes as upper-case hex; "" for null.
     */
    public static String getMD5ofStr(String str) {
        if (str == null) return "";
        return EncryptUtils.encryptMD5ToString(str);
    }
}
