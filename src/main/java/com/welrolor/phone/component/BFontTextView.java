/*
 * Text view that draws with an icon font loaded from the app assets. The Typeface is created once
 * on the first construction and shared by every later instance through the static field. The
 * two-argument setText overloads format the text through FontUtils with a fixed font name and a
 * colour; the int version first resolves a string resource.
 */
package com.welrolor.phone.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolor.utils.FontUtils;
import com.welrolor.utils.ResourceUtils;

public class BFontTextView extends AppCompatTextView {

    public static final java.lang.String FONT_PATH = "fonts/BIconfont.ttf";
    public static Typeface mTypeface;

    public BFontTextView(Context context) {
        this(context, null);
    }

    public BFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public BFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lazy load of the shared typeface: only the first instance reads the asset, and later
        // instances reuse it.
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(getContext().getAssets(), FONT_PATH);
        }
        this.setTypeface(mTypeface);
    }

    public void setText(String text, int color){
        FontUtils.INSTANCE.setTextFont(this, "MyIconFont", text, color);
    }

    public void setText(int textId, int color){
        FontUtils.INSTANCE.setTextFont(this, "MyIconFont", ResourceUtils.getString(textId), color);
    }
}
