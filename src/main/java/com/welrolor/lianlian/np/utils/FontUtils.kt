package com.welrolor.lianlian.np.utils

import android.graphics.Typeface
import android.widget.TextView

/**
 * 字体工具类
 * 使用前，需要将资源文件放到：  assets/fonts/字体文件名xxx.ttf  位置
 */
object FontUtils {

    /**
     * 设置自定义字体
     *
     * @param tView      文本框
     * @param fontFamily 字体
     * @param fontName   文字
     */
    fun setTextFont(tView: TextView?, fontFamily: String, fontName: String?) {
        // A null view makes every overload a no-op.
        if (tView == null) {
            return
        }
        try {
            // "abc" resolves to assets/fonts/abc.ttf. If that file is missing, the exception is
            // caught below, the typeface stays unchanged and the text is not set.
            val path = "fonts/" + fontFamily + ".ttf"
            val fontType = Typeface.createFromAsset(tView.context.assets, path)
            tView.typeface = fontType
            tView.text = fontName
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置文字
     *
     * @param tView      文本框
     * @param fontName   文字
     */
    fun setTextFont(tView: TextView?, fontName: String?) {
        if (tView == null) {
            return
        }
        try {
            tView.text = fontName
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置文字及颜色
     *
     * @param tView      文本框
     * @param fontName   文字
     * @param color      颜色
     */
    fun setTextFont(tView: TextView?, fontName: String?, color: Int) {
        if (tView == null) {
            return
        }
        try {
            // Text is set before color, so if setting text throws, the color is left unchanged.
            tView.text = fontName
            tView.setTextColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 设置自定义字体
     *
     * @param tView      文本框
     * @param fontFamily 字体
     * @param fontName   文字
     * @param color      颜色
     */
    fun setTextFont(tView: TextView?, fontFamily: String, fontName: String?, color: Int) {
        if (tView == null) {
            return
        }
        try {
            // Same path rule as above. A failed font load also skips both the text and the color.
            val path = "fonts/" + fontFamily + ".ttf"
            val fontType = Typeface.createFromAsset(tView.context.assets, path)
            tView.typeface = fontType
            tView.text = fontName
            tView.setTextColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
