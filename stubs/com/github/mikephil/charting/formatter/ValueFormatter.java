// Stand-in for the MPAndroidChart library (not served here): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /** The formatter used where none is set. */
    public static final ValueFormatter PLAIN = new ValueFormatter() {
    };

    /** Whole numbers without a decimal point, others as they are. */
    public String getFormattedValue(float value) {
        // The library's base method returns String.valueOf(value), giving "3.0" where this gives
        // "3".
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
