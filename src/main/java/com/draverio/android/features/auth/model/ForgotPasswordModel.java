/*
 * Request body with one field, which Gson sends as emailPhone; the constructor stores the value
 * unchanged and nothing reads it back.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Asks for a reset code or link for an email or phone number.
 */
public class ForgotPasswordModel {
    @SerializedName("emailPhone")
    @Expose
    private String emailPhone;

    public ForgotPasswordModel(String emailPhone) {
        this.emailPhone = emailPhone;
    }
}
