// Stand-in for Google Fit (play-services-fitness, not served here; the Fit service is not rebuilt): a field of a data point.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_STEPS = new Field("steps");

    private final String name;

    private Field(String name) {
        this.name = name;
    }
}
