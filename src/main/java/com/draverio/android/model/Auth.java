/*
 * Gson fills the token set; there are no setters, so the values come only from parsing or
 * reflection.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tokens returned by sign-in, social sign-in and refresh.
 */
public class Auth {
    @SerializedName("accessToken")
    @Expose
    private String accessToken;
    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;
    @SerializedName("tokenType")
    @Expose
    private String tokenType;
    /**
     * This is boxed, so an absent expiresIn stays null instead of becoming zero; the class has no
     * getter for it.
     */
    @SerializedName("expiresIn")
    @Expose
    private Long expiresIn;
    /**
     * Holds the server's text as sent; it is null whenever the reply lacks the key.
     */
    @SerializedName("socialRegistrationType")
    @Expose
    private String socialRegistrationType;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getSocialRegistrationType() {
        return socialRegistrationType;
    }
}
