package com.welrolor.lianlian.np.component.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scroll wheel of texts, under the name some layouts use: a {@link NumberPickerView}.
 */
public class NumberPicker extends NumberPickerView {

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
