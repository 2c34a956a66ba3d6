/*
 * Collects the sign-up form and decides which parts reach the server. Fields marked transient
 * (confirmPassword, countryCode, mobile and termsChecked) are skipped by Gson and serve only local
 * checks through the getters. name, email, password, invitationCode, phone and referralCode are
 * sent.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up request from the sign-up form. phone is the country code followed by the mobile number.
 */
public class SignUpModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    private transient String confirmPassword;
    @SerializedName("invitationCode")
    @Expose
    private String invitationCode;
    private transient String countryCode;
    private transient String mobile;
    @SerializedName("phone")
    @Expose
    private String phone;
    private transient boolean termsChecked;
    @SerializedName("referralCode")
    @Expose
    private String referralCode;

    public SignUpModel() {
    }

    public SignUpModel(String name, String email, String password, String confirmPassword, String invitationCode,
                       String countryCode, String mobile, boolean termsChecked, String referralCode) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.invitationCode = invitationCode;
        this.countryCode = countryCode;
        this.mobile = mobile;
        // phone is joined once at construction: countryCode "+1" and mobile "5550100" give
        // "+15550100". A null part becomes the text "null", and the no-argument constructor leaves
        // phone null; with no setters, phone never changes afterwards.
        this.phone = countryCode + mobile;
        this.termsChecked = termsChecked;
        this.referralCode = referralCode;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isTermsChecked() {
        return termsChecked;
    }
}
