/*
 * Parses a "data" array that pairs each hospital id with the feature names blocked for it. No map
 * is built, so finding one hospital's blocks means scanning data for a matching hospitalId.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Remote Config list of features blocked per hospital.
 */
public class BlockedContent {
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        /**
         * This is a primitive int, so an entry without hospitalId gets 0.
         */
        @SerializedName("hospitalId")
        @Expose
        private int hospitalId;
        /**
         * Feature names are kept as plain strings; the list is null if the entry omits it.
         */
        @SerializedName("blockedFeatures")
        @Expose
        private List<String> blockedFeatures;

        public int getHospitalId() {
            return hospitalId;
        }

        public List<String> getBlockedFeatures() {
            return blockedFeatures;
        }
    }
}
