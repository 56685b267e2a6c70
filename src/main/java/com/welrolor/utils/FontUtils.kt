package com.welrolor.utils

import android.widget.TextView

/**
 * Icon-font text setter. Same API as com.welrolor.lianlian.np.utils.FontUtils (which does the
 * work): "fontFamily" names assets/fonts/<fontFamily>.ttf, fontName is the glyph text.
 */
object FontUtils {

    fun setTextFont(tView: TextView?, fontName: String?) {
        com.welrolor.lianlian.np.utils.FontUtils.setTextFont(tView, fontName)
    }

    fun setTextFont(tView: TextView?, fontName: String?, color: Int) {
        com.welrolor.lianlian.np.utils.FontUtils.setTextFont(tView, fontName, color)
    }

    fun setTextFont(tView: TextView?, fontFamily: String, fontName: String?) {
        com.welrolor.lianlian.np.utils.FontUtils.setTextFont(tView, fontFamily, fontName)
    }

    fun setTextFont(tView: TextView?, fontFamily: String, fontName: String?, color: Int) {
        com.welrolor.lianlian.np.utils.FontUtils.setTextFont(tView, fontFamily, fontName, color)
    }
}
