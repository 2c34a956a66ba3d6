/*
 * Gson reads the success flag and the new reading id; the class declares no getters for them.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostReadingResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("id")
    @Expose
    private Integer id;
}
