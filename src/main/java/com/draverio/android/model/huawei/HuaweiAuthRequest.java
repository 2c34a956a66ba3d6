/*
 * Holds the form fields of a token request. Only code varies and is set by the constructor; the
 * other four are fixed when the object is created.
 */
package com.draverio.android.model.huawei;

/**
 * Fields of Huawei's token request for an authorization code; client id and secret are placeholders as in the rest of the code.
 */
public class HuaweiAuthRequest {
    /**
     * These fields have no Gson annotations, and each has a getter and no setter, so their values
     * come only from these initializers and the constructor.
     */
    private String client_id = "YOUR_HUAWEI_CLIENT_ID";
    private String client_secret = "YOUR_HUAWEI_CLIENT_SECRET";
    private String code;
    /**
     * With the authorization_code grant, the code from sign-in is exchanged for tokens, and the
     * redirect uri must match the one used to obtain that code.
     */
    private String grant_type = "authorization_code";
    private String redirect_uri = "https://nab";

    public HuaweiAuthRequest(String code) {
        this.code = code;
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
