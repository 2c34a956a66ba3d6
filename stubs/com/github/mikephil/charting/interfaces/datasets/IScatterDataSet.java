// Stand-in for the MPAndroidChart library (not served here): a scatter data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IScatterDataSet extends IDataSet {
}
