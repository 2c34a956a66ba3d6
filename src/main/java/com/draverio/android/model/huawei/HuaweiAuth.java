/*
 * Gson holder for the token reply; its snake-case fields match the JSON keys.
 */
package com.draverio.android.model.huawei;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Huawei OAuth tokens.
 */
public class HuaweiAuth {
    @SerializedName("access_token")
    @Expose
    private String access_token;
    @SerializedName("refresh_token")
    @Expose
    private String refresh_token;
    @SerializedName("token_type")
    @Expose
    private String token_type;
    /**
     * expires_in is boxed and has no getter, so only the access token, refresh token and token
     * type are read from this class.
     */
    @SerializedName("expires_in")
    @Expose
    private Long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
