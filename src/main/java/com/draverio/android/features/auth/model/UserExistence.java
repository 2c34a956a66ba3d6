/*
 * Response holder with one long read from createdAt; a reply without that key leaves it at 0.
 */
package com.draverio.android.features.auth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * When the account of a phone number was made (epoch milliseconds).
 */
public class UserExistence {
    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    public long getCreatedAt() {
        return createdAt;
    }
}
