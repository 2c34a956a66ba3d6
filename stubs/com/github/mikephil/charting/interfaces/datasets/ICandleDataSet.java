// Stand-in for the MPAndroidChart library (not served here): a candle data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ICandleDataSet extends IDataSet {
}
