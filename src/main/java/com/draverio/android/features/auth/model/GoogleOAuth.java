/*
 * Request body for exchanging an authorization code. The constructor sets only code, while the
 * client id, client secret, grant type and redirect URI come from field initializers, and getters
 * expose all five.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Exchanges a Google server auth code for an access token; the client id and secret are placeholders as in the rest of the code.
 */
public class GoogleOAuth {
    @SerializedName("clientId")
    @Expose
    private String clientId = "YOUR_GOOGLE_WEB_CLIENT_ID";
    @SerializedName("clientSecret")
    @Expose
    private String clientSecret = "YOUR_GOOGLE_CLIENT_SECRET";
    /**
     * authorization_code is the OAuth 2.0 grant type for trading a code for tokens.
     */
    @SerializedName("grantType")
    @Expose
    private String grantType = "authorization_code";
    @SerializedName("redirectUri")
    @Expose
    private String redirectUri = "";
    @SerializedName("code")
    @Expose
    private String code;

    /**
     * code is the only value a caller supplies; the other four are the same in every instance.
     */
    public GoogleOAuth(String code) {
        this.code = code;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public String getCode() {
        return code;
    }
}
