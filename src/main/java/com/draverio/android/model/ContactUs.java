/*
 * Gson fills email and phone from the config JSON; the class declares no getters for them.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Remote Config contact details.
 */
public class ContactUs {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
}
