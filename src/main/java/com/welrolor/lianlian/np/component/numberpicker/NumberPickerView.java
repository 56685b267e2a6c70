package com.welrolor.lianlian.np.component.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A scroll wheel over a list of texts; the value is the index of the text picked.
 */
public class NumberPickerView extends android.widget.NumberPicker {

    private float friction = 1f;

    public NumberPickerView(Context context) {
        super(context);
        init();
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    /**
     * Shows these texts (index 0 .. length-1). The value stays where it was when it is still an
     * index of the new list, else it goes to the last one.
     */
    public void refreshByNewDisplayedValues(String[] displayedValues) {
        String[] values = displayedValues == null || displayedValues.length == 0
                ? new String[]{""} : displayedValues;
        int old = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.min(old, values.length - 1));
        setWrapSelectorWheel(false);
    }

    /**
     * The wheel's fling friction as a share of the platform's (smaller slides further). The
     * platform wheel keeps its own scroller, so the value is only kept for {@link #getFriction()}.
     */
    public void setFriction(float friction) {
        this.friction = friction;
    }

    public float getFriction() {
        return friction;
    }
}
