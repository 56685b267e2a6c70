package com.welrolor.lianlian.np.component.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A title bar laid over a picture header: a back arrow on the left that finishes the screen, and
 * a title. Both start white; screens that scroll the picture away fade them to the text colour
 * ({@link #setBackColor}, {@link #setTitleColor}).
 */
public class CustomTitleBar extends CommonTitleBar {

    private static final String BACK_ARROW = "\u2039";

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        getLeftTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        getLeftTextView().setText(BACK_ARROW);
        getLeftTextView().setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        setBackColor(Color.WHITE);
        setTitleColor(Color.WHITE);
    }

    /** Colour of the back arrow. */
    public void setBackColor(int color) {
        getLeftTextView().setTextColor(color);
    }

    /** Colour of the title. */
    public void setTitleColor(int color) {
        getCenterTextView().setTextColor(color);
        getCenterSubTextView().setTextColor(color);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
