// Stand-in for MPAndroidChart 3.1.x, the modified fork this app uses (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis value into its label; override {@link #getFormattedValue(float)}.
 */
public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(value);
    }
}
