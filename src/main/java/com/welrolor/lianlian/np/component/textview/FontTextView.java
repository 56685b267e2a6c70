package com.welrolor.lianlian.np.component.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text view drawn in the app's icon font (MyIconFont; characters the font lacks fall back to
 * the system font): the app's {@link com.welrolor.phone.component.FontTextView}.
 */
public class FontTextView extends com.welrolor.phone.component.FontTextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
