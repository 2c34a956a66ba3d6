// Stand-in for Google Fit (play-services-fitness, not served here; the Fit service is not rebuilt): a kind of fitness data and the scope that reads it.
package com.google.android.gms.fitness.data;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "activity");
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "activity");

    private final String name;
    private final String scopeArea;

    private DataType(String name, String scopeArea) {
        this.name = name;
        this.scopeArea = scopeArea;
    }

    public String getScope(boolean write) {
        return "https://www.googleapis.com/auth/fitness." + scopeArea + (write ? ".write" : ".read");
    }
}
