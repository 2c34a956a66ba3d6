package com.draverio.android.model.withinngs;

/**
 * Fields of Withings' token request for an authorization code; client id and secret are placeholders as in the rest of the code.
 */
public class WithingsAuthRequest {
    private String action = "requesttoken";
    private String client_id = "YOUR_WITHINGS_CLIENT_ID";
    private String client_secret = "YOUR_WITHINGS_CLIENT_SECRET";
    private String code;
    private String grant_type = "authorization_code";
    private String redirect_uri = "https://www.healthapp.example";

    public WithingsAuthRequest(String code) {
        this.code = code;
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

    public String getCode() {
        return code;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }
}
