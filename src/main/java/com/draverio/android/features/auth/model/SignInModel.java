/*
 * Sign-in request body whose identifier and password Gson writes under emailPhone and password. It
 * can be built whole by the two-argument constructor, or built empty and filled by setters. The
 * getters return the stored values unchanged.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-in request: an email, phone number (with country code) or trial id, and the password.
 */
public class SignInModel {
    @SerializedName("emailPhone")
    @Expose
    private String emailPhone;
    @SerializedName("password")
    @Expose
    private String password;

    public SignInModel() {
    }

    public SignInModel(String emailPhone, String password) {
        this.emailPhone = emailPhone;
        this.password = password;
    }

    public String getEmailPhone() {
        return emailPhone;
    }

    public String getPassword() {
        return password;
    }

    public void setEmailPhone(String emailPhone) {
        this.emailPhone = emailPhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
