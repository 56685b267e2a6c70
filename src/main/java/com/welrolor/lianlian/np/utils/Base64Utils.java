/*
 * Encodes a bitmap or the bytes of a file at a path as Base64 text.
 */
package com.welrolor.lianlian.np.utils;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.welrolor.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class Base64Utils {

    public static String getImgBase64(Bitmap bitmap) {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; NO_WRAP then keeps the
        // Base64 output on a single line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, boas);
        byte[] bytes = boas.toByteArray();
        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);

        Log.d("111111 TakeActivity >>", "打印base64>>:" + base64.length());
        return base64;
    }

    public static String getFileBase64(String path) {
        if (StringUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream inputFile = null;
        String result = null;
        try {
            inputFile = new FileInputStream(path);

            // The buffer is sized from available() and filled by one read call; DEFAULT encoding
            // inserts line breaks, unlike the bitmap helper.
            byte[] buffer = new byte[inputFile.available()];
            inputFile.read(buffer);
            result = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputFile != null) {
                try {
                    inputFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
