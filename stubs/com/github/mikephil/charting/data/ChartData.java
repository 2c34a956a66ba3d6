// Stand-in for the MPAndroidChart library (not served here): the data sets of one chart and the range of their values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends IDataSet> {
    protected final List<T> dataSets;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;
    private float xMin, xMax, yMin, yMax;

    public ChartData() {
        this(new ArrayList<>());
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public void addDataSet(T dataSet) {
        dataSets.add(dataSet);
        notifyDataChanged();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** Works the value range out again from the data sets. */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T set : getDataSets()) {
            for (Entry e : set.getEntries()) {
                float low = e instanceof CandleEntry ? Math.min(((CandleEntry) e).getLow(), ((CandleEntry) e).getHigh()) : e.getY();
                float high = e instanceof CandleEntry ? Math.max(((CandleEntry) e).getLow(), ((CandleEntry) e).getHigh()) : e.getY();
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, low);
                yMax = Math.max(yMax, high);
            }
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntries().size();
        }
        return count;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextSize(float size) {
        // Kept on this object only; the library's setter writes the size into every data set and
        // keeps none itself.
        valueTextSize = size;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextColor(int color) {
        // Likewise, the library passes the colour to each data set.
        valueTextColor = color;
    }
}
