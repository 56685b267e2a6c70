/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package com.renletro.codec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Decrypts reader/decode-server data with the session key: triple DES, CBC, IV 00..07, no
 * padding (the data is a whole number of 8-byte blocks). A 16-byte key is used as K1 K2 K1.
 * Without a key the data is returned as it is.
 */
public class Decryptor {

    private static final byte[] IV = {0, 1, 2, 3, 4, 5, 6, 7};

    public byte[] decrypt(byte[] data, byte[] key) {
        if (data == null || key == null || key.length == 0) {
            return data;
        }
        if (key.length != 16 && key.length != 24) {
            throw new IllegalArgumentException("session key must be 16 or 24 bytes");
        }
        if (data.length % 8 != 0) {
            throw new IllegalArgumentException("data is not a whole number of 8-byte blocks");
        }
        byte[] k = new byte[24];
        System.arraycopy(key, 0, k, 0, key.length);
        if (key.length == 16) {
            System.arraycopy(key, 0, k, 16, 8);
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(k)),
                    new IvParameterSpec(IV));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }
}
