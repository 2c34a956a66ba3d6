/*
 * Response holder whose id Gson reads from the id key; only getId exposes it.
 */
package com.draverio.android.features.devices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DS360User {
    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
