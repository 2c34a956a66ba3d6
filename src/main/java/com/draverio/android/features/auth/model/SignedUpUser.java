/*
 * Response holder that Gson fills; it has no constructor or setters, so name, phone, userState and
 * tokenResponseModel are only read through getters.
 */
package com.draverio.android.features.auth.model;

import com.draverio.android.model.Auth;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to sign-up: the new user, its state (SMS while the phone is unverified) and, once active, its tokens.
 */
public class SignedUpUser {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("userState")
    @Expose
    private String userState;
    /**
     * Nested Auth object parsed from tokenResponseModel; it stays null when the reply lacks that
     * key.
     */
    @SerializedName("tokenResponseModel")
    @Expose
    private Auth tokenResponseModel;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserState() {
        return userState;
    }

    public Auth getTokenResponseModel() {
        return tokenResponseModel;
    }
}
