/*
 * Reads the "id" key of a response; the id stays 0 when the key is missing.
 */
package com.draverio.android.features.labtests.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseLabTestPost {
    @SerializedName("id")
    @Expose
    private int id;

    public int getId() {
        return id;
    }
}
