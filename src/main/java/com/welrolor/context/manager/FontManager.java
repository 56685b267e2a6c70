package com.welrolor.context.manager;

import android.content.Context;
import android.graphics.Typeface;

import com.elvishew.xlog.XLog;
import com.welrolor.context.constant.FontConstant;

/**
 * Typefaces of the app's font assets (assets/fonts/NAME.ttf), loaded once.
 */
public class FontManager {

    private static Typeface sIconFont;

    private FontManager() {
    }

    /**
     * The icon font ({@link FontConstant#MyIconFont}) whose glyphs the font_* strings name; the
     * default typeface when the asset is missing.
     */
    public static synchronized Typeface getIconFont(Context context) {
        if (sIconFont == null) {
            try {
                sIconFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + FontConstant.MyIconFont + ".ttf");
            } catch (RuntimeException e) {
                XLog.e("FontManager->icon font missing: " + e);
                return Typeface.DEFAULT;
            }
        }
        return sIconFont;
    }
}
