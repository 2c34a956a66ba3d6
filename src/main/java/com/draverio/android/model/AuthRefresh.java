/*
 * Builds the JSON body that carries a refresh token, taken either from the caller or from the
 * saved login record.
 */
package com.draverio.android.model;

import com.draverio.android.app.AppState;
import com.draverio.android.data.Preferences;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthRefresh {
    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * Copies the token from the stored AUTH object only when the user is logged in and both the
     * object and its token exist; otherwise the token stays null.
     */
    public AuthRefresh() {
        if (AppState.isLoggedIn()) {
            Auth user = Preferences.getObject("AUTH", Auth.class);
            if (user != null && user.getRefreshToken() != null) {
                this.refreshToken = user.getRefreshToken();
            }
        }
    }

    public AuthRefresh(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
