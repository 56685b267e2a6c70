package com.welrolor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * The app's resources read through the application context.
 */
public class ResourceUtils {

    private ResourceUtils() {
    }

    private static Context app() {
        return com.blankj.utilcode.util.Utils.getApp();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(app(), colorId);
    }

    public static String getString(int stringId) {
        return app().getString(stringId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(app(), drawableId);
    }

    /**
     * The resource as a bitmap. Bitmap resources are decoded; other drawables (vectors, shapes)
     * are drawn at their intrinsic size (1x1 when they have none). Null when the id has no
     * drawable.
     */
    public static Bitmap getBitmap(int drawableId) {
        Bitmap bitmap = BitmapFactory.decodeResource(app().getResources(), drawableId);
        if (bitmap != null) return bitmap;
        Drawable drawable = getDrawable(drawableId);
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap drawn = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return drawn;
    }

    /**
     * Tints the drawable in place (after mutate, so other users of the same resource keep their
     * colour) and returns it.
     */
    public static Drawable tint(Drawable drawable, int color) {
        if (drawable == null) return null;
        Drawable mutated = drawable.mutate();
        DrawableCompat.setTint(mutated, color);
        return mutated;
    }
}
