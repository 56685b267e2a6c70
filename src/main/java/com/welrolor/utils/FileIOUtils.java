package com.welrolor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/**
 * Reading and writing whole files. Text goes through blankj FileIOUtils.
 */
public class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * Replaces the file's content with the text (parent folders are created). True on success.
     */
    public static boolean writeFileFromString(File file, String content) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromString(file, content);
    }

    public static boolean writeFileFromString(String filePath, String content) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromString(filePath, content);
    }

    /**
     * The file's text, or null when it does not exist or cannot be read.
     */
    public static String readFile2String(String filePath) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2String(filePath);
    }

    public static String readFile2String(File file) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2String(file);
    }

    /**
     * Saves the bitmap as JPEG (quality 100) into the file, replacing it. False for a null or
     * recycled bitmap or a failed write.
     */
    public static boolean writeFileFromBitmap(Bitmap bitmap, File file) {
        if (bitmap == null || bitmap.isRecycled() || file == null) return false;
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Decodes the Base64 image text (a "data:...;base64," prefix is allowed) into the file.
     * False for empty or undecodable text or a failed write.
     */
    public static boolean writeFileFromImageBase64(String imageBase64, File file) {
        byte[] bytes = decodeBase64(imageBase64);
        if (bytes == null || file == null) return false;
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromBytesByStream(file, bytes);
    }

    /**
     * The Base64 image text decoded into a bitmap; null when empty or not an image.
     */
    public static Bitmap base64ToBitmap(String imageBase64) {
        byte[] bytes = decodeBase64(imageBase64);
        if (bytes == null) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static byte[] decodeBase64(String text) {
        if (StringUtils.isEmpty(text)) return null;
        String data = text;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma >= 0) data = data.substring(comma + 1);
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return bytes.length == 0 ? null : bytes;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
