/*
 * Request body with an id and a password, both set once in the constructor and readable through
 * getters; Gson sends them under id and password.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Sign-up request of a trial participant: trial id and password.
 */
public class SignUpQDPP {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("password")
    @Expose
    private String password;

    public SignUpQDPP(String id, String password) {
        this.id = id;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }
}
