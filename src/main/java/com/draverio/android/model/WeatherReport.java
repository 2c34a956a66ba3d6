/*
 * Keeps only the temp value from the main object of the weather reply; main itself is null if the
 * reply lacks it.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Current weather at a place; main holds the temperature in degrees Celsius.
 */
public class WeatherReport {
    @SerializedName("main")
    @Expose
    private Main main;

    public Main getMain() {
        return main;
    }

    /**
     * Nested to mirror the JSON. temp is a primitive double, so a missing value reads as 0.0.
     */
    public static class Main {
        @SerializedName("temp")
        @Expose
        private double temp;

        public double getTemp() {
            return temp;
        }
    }
}
