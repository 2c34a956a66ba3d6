/*
 * Request body for a password reset, sent under the keys email, phoneNo, password and
 * confirmPassword. It is filled either by the no-argument constructor plus setters or by the
 * two-argument constructor. confirmPassword has no setter, so only the two-argument constructor
 * gives it a value.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * New password for the account named by email or phone number.
 */
public class ResetPasswordModel {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phoneNo")
    @Expose
    private String phoneNo;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;

    public ResetPasswordModel() {
    }

    /**
     * Leaves email and phoneNo null until their setters run; with Gson's default settings, null
     * fields are left out of the JSON.
     */
    public ResetPasswordModel(String password, String confirmPassword) {
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
