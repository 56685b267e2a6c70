/*
 * Encrypts and decrypts UTF-8 strings with triple DES in CBC mode, using a fixed IV and a key
 * given as hex text. The cipher uses NoPadding, so encrypt zero-pads the plaintext to whole 8-byte
 * blocks itself before encrypting and encoding through StringCodec. decrypt decodes, decrypts,
 * then cuts the result at the first zero byte, which removes that padding.
 */
package com.renletro.crypto;

import com.renletro.reader.Logger;
import com.renletro.util.StringCodec;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypt & decrypt through triple-des
 */
public class TripleDesCipher {

    /**
     * encrypt and decrypt both use this same IV, so ciphertext decrypts only with it.
     */
    private static final byte[] iv={0x00,0x01,0x02,0x03,0x04,0x05,0x06,0x07};

    /**
     * The key must be hex text; DESedeKeySpec needs at least 24 bytes, so at least 48 hex
     * characters.
     */
    public static String encrypt(String text,String key) throws Exception {
        DESedeKeySpec keySpec=new DESedeKeySpec(hexToBytes(key));
        SecretKey secretKey= SecretKeyFactory.getInstance("desede").generateSecret(keySpec);
        Cipher cipher=Cipher.getInstance("desede/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE,secretKey,new IvParameterSpec(iv));

        byte[] bytes=toPaddedBytes(text);
        byte[] result= cipher.doFinal(bytes);
        return StringCodec.encode(result, 0);
    }

    /**
     * Example: "abc" encodes to 3 bytes, so 5 zero bytes are added to reach 8. A 16-byte input is
     * returned unchanged, and an empty string gives an empty array.
     */
    public static byte[] toPaddedBytes(String text) throws UnsupportedEncodingException{
        byte[] bytes = text.getBytes("utf-8");
        // block alignment depends on the encoded byte length, not the character count
        int i=bytes.length%8;
        if(i==0){
            return bytes;
        }

        int newlength=8-bytes.length%8+bytes.length;
        byte[] newbytes=new byte[newlength];
        int writeIndex = 0;
        for(int i1 = 0;i1<bytes.length;i1++){
            newbytes[i1]=bytes[i1];
            writeIndex++;
        }

        i=8-bytes.length%8;

        // zero-fill up to the next 8-byte block
        while(i>0){
            Logger.d("i==="+writeIndex);
            byte[] tmpbuff={0};
            tmpbuff[0]=0;
            newbytes[writeIndex]=tmpbuff[0];
            writeIndex++;
            i--;
        }

        return newbytes;
    }
    /**
     * Returns the bytes before the first zero byte, or a copy of the whole array if there is none;
     * 61 62 00 00 gives 61 62. Plaintext containing a zero character therefore decrypts cut off at
     * that character.
     */
    public static byte[] trimAtNull(byte[] input){
        int i=0;
        while(i< input.length&& input[i]!= new Byte("0")){
            i++;
        }
        byte[] newBytes=new byte[i];

        i=0;
        while(i<newBytes.length){
            newBytes[i]=input[i];
            i++;
        }
        return newBytes;
    }

    public static String decrypt(String encryptedText,String key) throws Exception{
        DESedeKeySpec keySpec=new DESedeKeySpec(hexToBytes(key));
        SecretKey secretKey=SecretKeyFactory.getInstance("desede").generateSecret(keySpec);
        Cipher cipher=Cipher.getInstance("desede/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE,secretKey,new IvParameterSpec(iv));

        // The decoded ciphertext must be a whole number of 8-byte blocks, because NoPadding adds
        // no padding of its own.
        byte[] decodeBytes=StringCodec.decode(encryptedText, 0);
        byte[] result = cipher.doFinal(decodeBytes);
        result=trimAtNull(result);
        return new String(result,"utf-8");
    }


    /**
     * @param hexString Hexadecimal String
     * @return Byte Array
     */
    private static byte[] hexToBytes(String hexString) {
        // An odd trailing character is dropped by the integer division.
        byte[] bytes = new byte[hexString.length() / 2];
        Logger.i("" + bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            // Each character pair gets a 0x prefix and is parsed by Integer.decode, and byteValue
            // keeps the low 8 bits, so "ff" becomes 255 and then -1. Non-hex characters throw
            // NumberFormatException.
            String hex = "0x" + hexString.substring(2 * i, 2 * i + 1) + hexString.substring(2 * i + 1, 2 * i + 2);
            bytes[i] = Integer.decode(hex).byteValue();
        }
        return bytes;
    }

}
