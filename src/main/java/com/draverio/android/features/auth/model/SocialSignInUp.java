/*
 * Request body for signing in or up with a provider token. The constructor sets token and type.
 * referralCode is optional: it is added through its setter, and otherwise stays null and by Gson's
 * default is left out of the JSON.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Social sign-in or sign-up with the provider's access token (GOOGLE, FACEBOOK).
 */
public class SocialSignInUp {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("referralCode")
    @Expose
    private String referralCode;

    public SocialSignInUp(String token, String type) {
        this.token = token;
        this.type = type;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
