/*
 * Holds Fitbit tokens, filled either by the constructor from the redirect's values or by Gson from
 * snake-case JSON keys.
 */
package com.draverio.android.model.fitbit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The Fitbit tokens that its sign-in redirect carries.
 */
public class FitbitAuth {
    /**
     * The fields keep the snake-case names of the JSON keys, so the getters are named like
     * getAccess_token.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("token_type")
    @Expose
    private String token_type;
    @SerializedName("refresh_token")
    @Expose
    private String refresh_token;
    /**
     * This is boxed, so the expiry may be null.
     */
    @SerializedName("expires_in")
    @Expose
    private Long expires_in;
    @SerializedName("access_token")
    @Expose
    private String access_token;

    /**
     * Stores the values as given with no checks. Only the access token and token type have
     * getters, so the user id, refresh token and expiry are held but not read through this class.
     */
    public FitbitAuth(String user_id, String token_type, String refresh_token, Long expires_in, String access_token) {
        this.user_id = user_id;
        this.token_type = token_type;
        this.refresh_token = refresh_token;
        this.expires_in = expires_in;
        this.access_token = access_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
