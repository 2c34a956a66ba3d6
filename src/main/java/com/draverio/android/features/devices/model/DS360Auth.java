/*
 * Request body with a reference id, name and email, set once by the constructor and written by
 * Gson under referenceId, name and email; there are no getters.
 */
package com.draverio.android.features.devices.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DS360Auth {
    @SerializedName("referenceId")
    @Expose
    private String referenceId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;

    public DS360Auth(String referenceId, String name, String email) {
        this.referenceId = referenceId;
        this.name = name;
        this.email = email;
    }
}
