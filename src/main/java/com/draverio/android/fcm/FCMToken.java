/*
 * Request body carrying one device token, which Gson writes under the key token.
 */
package com.draverio.android.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FCMToken {
    @SerializedName("token")
    @Expose
    private String token;

    public FCMToken(String token) {
        this.token = token;
    }
}
