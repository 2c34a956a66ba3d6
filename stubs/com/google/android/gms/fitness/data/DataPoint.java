// Stand-in for Google Fit (play-services-fitness, not served here; the Fit service is not rebuilt): one reading: its source and field values.
package com.google.android.gms.fitness.data;

import java.util.Map;

public final class DataPoint {
    private final DataSource originalDataSource;
    private final Map<Field, Value> values;

    public DataPoint(DataSource originalDataSource, Map<Field, Value> values) {
        this.originalDataSource = originalDataSource;
        this.values = values;
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource;
    }

    public Value getValue(Field field) {
        // A field absent from the map gives null here; Google Fit's getValue never returns null.
        return values.get(field);
    }
}
