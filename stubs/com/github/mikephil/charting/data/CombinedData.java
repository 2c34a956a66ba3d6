// Stand-in for the MPAndroidChart library (not served here): the data of a combined chart: one data object of each kind, drawn together.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CombinedData extends ChartData<IDataSet> {
    private final Map<Class<?>, ChartData<? extends IDataSet>> parts = new LinkedHashMap<>();

    public CombinedData() {
        super();
    }

    /**
     * Takes any chart data, keyed by its runtime class, where the library has one typed setter per
     * kind.
     */
    public void setData(ChartData<? extends IDataSet> data) {
        parts.put(data.getClass(), data);
        notifyDataChanged();
    }

    @Override
    public List<IDataSet> getDataSets() {
        List<IDataSet> all = new ArrayList<>();
        if (parts != null) {
            for (ChartData<? extends IDataSet> part : parts.values()) {
                all.addAll(part.getDataSets());
            }
        }
        return all;
    }

    @Override
    public IDataSet getDataSetByIndex(int index) {
        List<IDataSet> all = getDataSets();
        return index < 0 || index >= all.size() ? null : all.get(index);
    }

    @Override
    public int getDataSetCount() {
        return getDataSets().size();
    }
}
