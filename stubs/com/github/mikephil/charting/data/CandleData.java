// Stand-in for the MPAndroidChart library (not served here): the data of a candle chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

public class CandleData extends ChartData<ICandleDataSet> {
    public CandleData() {
        super();
    }
}
