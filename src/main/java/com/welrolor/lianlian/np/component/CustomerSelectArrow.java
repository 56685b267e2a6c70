/*
 * Self-styled dropdown arrow button: a text view showing a down-arrow glyph from an icon font,
 * centred, at 32dp, in a fixed colour with a click background. It is focusable and clickable, so
 * callers only need to attach a click listener.
 */
package com.welrolor.lianlian.np.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.welrolor.lianlian.np.R;
import com.welrolor.lianlian.np.utils.FontUtils;

public class CustomerSelectArrow extends AppCompatTextView {
    public CustomerSelectArrow(Context context) {
        super(context);
        initView();
    }

    public CustomerSelectArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomerSelectArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after super has applied any XML attributes, so the colour, size, background and gravity
     * set here override values given in layout XML.
     */
    public void initView() {
        setFocusable(true);
        setClickable(true);
        FontUtils.INSTANCE.setTextFont(this, "MaterialIcons", "keyboard_arrow_down");
        setTextColor(ColorUtils.getColor(R.color.line_color3));
        setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_click_btn_colorless, null));
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        setGravity(Gravity.CENTER);
    }
}
