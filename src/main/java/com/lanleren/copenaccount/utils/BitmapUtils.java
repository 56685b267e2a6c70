package com.lanleren.copenaccount.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap operations.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The bitmap turned clockwise by degrees. The source is recycled when a new bitmap was made;
     * null or 0 degrees gives the source back.
     */
    public static Bitmap rotateBitmap(Bitmap source, int degrees) {
        if (source == null || degrees % 360 == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (rotated != source) {
            source.recycle();
        }
        return rotated;
    }
}
