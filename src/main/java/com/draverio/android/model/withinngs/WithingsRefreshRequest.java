package com.draverio.android.model.withinngs;

/**
 * Fields of Withings' token refresh request.
 */
public class WithingsRefreshRequest {
    private String action = "requesttoken";
    private String client_id = "YOUR_WITHINGS_CLIENT_ID";
    private String client_secret = "YOUR_WITHINGS_CLIENT_SECRET";
    private String refreshToken;
    private String grant_type = "refresh_token";

    public WithingsRefreshRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getAction() {
        return action;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getClient_secret() {
        return client_secret;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getGrant_type() {
        return grant_type;
    }
}
