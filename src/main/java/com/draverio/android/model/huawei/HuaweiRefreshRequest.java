package com.draverio.android.model.huawei;

/**
 * Fields of Huawei's token refresh request.
 */
public class HuaweiRefreshRequest {
    private String client_id = "YOUR_HUAWEI_CLIENT_ID";
    private String client_secret = "YOUR_HUAWEI_CLIENT_SECRET";
    private String refreshToken;
    private String grant_type = "refresh_token";

    public HuaweiRefreshRequest(String refreshToken) {
        this.refreshToken = refreshToken;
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
