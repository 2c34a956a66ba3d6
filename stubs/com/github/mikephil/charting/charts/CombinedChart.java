// Stand-in for the MPAndroidChart library (not served here): a chart of CombinedData.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

/**
 * The library's CombinedChart extends BarLineChartBase, not Chart.
 */
public class CombinedChart extends Chart<CombinedData> {
    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
