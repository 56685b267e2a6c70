/*
 * A Glide transformation that redraws a bitmap with rounded corners at its own size. The radius is
 * given in dp and converted to pixels with the system display density.
 */
package com.welrolor.lianlian.np.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class GlideRoundTransform extends BitmapTransformation {

    /**
     * Static, so every constructor call resets the radius for all instances, and the disk-cache
     * key below reads whatever value is current.
     */
    private static float radius = 0f;

    public GlideRoundTransform(Context context) {
        this(context, 0);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Example: dp 8 at density 2.0 gives a 16 px radius, and the one-argument constructor
        // passes 0, which gives square corners.
        this.radius =Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // outWidth and outHeight are ignored, so the result matches the source size; it is drawn
        // through a clamped bitmap shader, so only the rounded rectangle is painted.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectf = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectf, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("com.welrolor.lianlian.np.image.GlideRoundTransform" + radius).getBytes(CHARSET));
    }
}
