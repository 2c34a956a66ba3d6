// Stand-in for the MPAndroidChart library (not served here): a horizontal line at one value of an axis.
package com.github.mikephil.charting.components;

/**
 * The library's LimitLine also keeps a label, colour and line width.
 */
public class LimitLine {
    private final float limit;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }
}
