// Stand-in for the MPAndroidChart library (not served here): a line data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends IDataSet {
}
