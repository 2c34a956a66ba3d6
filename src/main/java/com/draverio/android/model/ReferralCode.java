/*
 * Holds an id and a code set by the constructor or by Gson. The class has no setters, so the pair
 * is not changed through its own methods after creation.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A referral code document (id) and its code.
 */
public class ReferralCode {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("code")
    @Expose
    private String code;

    public ReferralCode(String id, String code) {
        this.id = id;
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
