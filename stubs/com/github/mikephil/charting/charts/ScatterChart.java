// Stand-in for the MPAndroidChart library (not served here): a chart of ScatterData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ScatterData;

public class ScatterChart extends Chart<ScatterData> {
    public ScatterChart(Context context) {
        super(context);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public enum ScatterShape {
        /**
         * The library's ScatterShape also has TRIANGLE, CROSS, X and CHEVRON_DOWN.
         */
        SQUARE, CIRCLE, CHEVRON_UP
    }
}
