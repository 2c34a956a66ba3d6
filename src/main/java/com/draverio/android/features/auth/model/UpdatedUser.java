/*
 * Request body built empty and filled through setters; with Gson's default settings, a field never
 * set stays null and is left out of the JSON.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Profile fields to change; only the ones set are sent.
 */
public class UpdatedUser {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;

    public UpdatedUser() {
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
