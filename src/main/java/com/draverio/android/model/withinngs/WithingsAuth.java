package com.draverio.android.model.withinngs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Withings' token answer: status and, in body, the tokens.
 */
public class WithingsAuth {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("body")
    @Expose
    private Body body;

    public Body getBody() {
        return body;
    }

    public static class Body {
        @SerializedName("access_token")
        @Expose
        private String access_token;
        @SerializedName("refresh_token")
        @Expose
        private String refresh_token;
        @SerializedName("userid")
        @Expose
        private String userid;

        public String getAccess_token() {
            return access_token;
        }

        public String getRefresh_token() {
            return refresh_token;
        }
    }
}
