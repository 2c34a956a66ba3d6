/*
 * Request body with the signer's user id, phone, hospital id, name and email, all set once by the
 * constructor. There are no getters, so Gson is the only reader of these values, when it writes
 * the JSON.
 */
package com.draverio.android.features.consent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed consent form.
 */
public class Consent {
    @SerializedName("userId")
    @Expose
    private int userId;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("hospitalId")
    @Expose
    private int hospitalId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;

    public Consent(int userId, String phone, int hospitalId, String name, String email) {
        this.userId = userId;
        this.phone = phone;
        this.hospitalId = hospitalId;
        this.name = name;
        this.email = email;
    }
}
