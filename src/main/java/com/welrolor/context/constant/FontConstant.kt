package com.welrolor.context.constant

/**
 **@describe:字体声明常量
 */

object FontConstant {

    /**Font Name**/
    const val MyIconFont = "MyIconFont"
    /**
     * Font family names passed to FontUtils; the icon constants below are glyph names, not
     * families.
     */
    const val MaterialIcons = "MaterialIcons"

    /**Font Icon**/
    //空心圆(实线)
    const val CIRCLE = "panorama_fish_eye"
    //圆形对勾
    const val CHECK_CIRCLE = "check_circle"
    //对勾
    const val CHECK = "check"

}
