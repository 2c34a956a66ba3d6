// Stand-in for the MPAndroidChart library (not served here): what the chart reads from every data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet {
    List<? extends Entry> getEntries();

    String getLabel();

    int getColor();

    boolean isVisible();

    boolean isDrawValuesEnabled();
}
