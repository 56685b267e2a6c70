/*
 * Glide bitmap transformation that redraws an image at its own size onto a rounded rectangle using
 * a shader-backed paint, so pixels outside the rounded corners get no paint. The constructor
 * converts a dp radius to pixels and stores it in a static field. transform reads that field, and
 * the disk cache key folds in the same radius.
 */
package com.welrolor.lianlian.np.utils.image;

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
     * Static, so creating any new instance overwrites the radius used by every existing instance.
     */
    private static float radius = 0f;

    public GlideRoundTransform(Context context) {
        this(context, 0);
    }

    public GlideRoundTransform(Context context, int dp) {
        // context is not read; density comes from the system resources. For example, density 3.0
        // and dp 8 give 24 px, and dp 0 gives square corners.
        radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    /**
     * The requested outWidth and outHeight are not used; the result always has the source's
     * dimensions.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // A pooled bitmap is tried first, with a fresh one as fallback. ARGB_8888 keeps an alpha
        // channel, so the corners can stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // With a radius of 24 px the key text ends in "24.0", so images rounded with different
        // radii are cached separately.
        messageDigest.update(("com.welrolor.lianlian.np.utils.image.GlideRoundTransform" + radius).getBytes(CHARSET));
    }

}
