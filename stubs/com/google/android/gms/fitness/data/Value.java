// Stand-in for Google Fit (play-services-fitness, not served here; the Fit service is not rebuilt): the value of one field.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int value;

    public Value(int value) {
        this.value = value;
    }

    public int asInt() {
        return value;
    }
}
