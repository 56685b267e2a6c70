/*
 * A text view that draws with an icon font loaded from the app assets. The Typeface is created on
 * the first construction and kept in a static field. Every later instance reuses it instead of
 * loading it again.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.welrolor.lianlian.np.utils.FontUtils;

public class MyFontTextView extends AppCompatTextView {
    public static Typeface mTypeface;
    public static final String FONT_PATH = "fonts/MyIconFont.ttf";

    public MyFontTextView(Context context) {
        this(context, null);
    }

    public MyFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (null == mTypeface) {
            mTypeface = Typeface.createFromAsset(getContext().getAssets(), FONT_PATH);
        }

        setTypeface(mTypeface);
    }

    /**
     * Delegates to FontUtils with the icon font's name, so the text and size are applied there.
     */
    public void setText(String text, int size) {
        FontUtils.INSTANCE.setTextFont(this, "MyIconFont", text, size);
    }

    /**
     * Resolves the string resource first, then applies it the same way as the String overload.
     */
    public void setText(int msgId, int size) {
        FontUtils.INSTANCE.setTextFont(this, "MyIconFont", StringUtils.getString(msgId), size);
    }
}
