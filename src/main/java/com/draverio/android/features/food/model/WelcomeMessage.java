/*
 * Gson-mapped welcome message with a user id, localized text and a thumbnail path.
 */
package com.draverio.android.features.food.model;

import com.draverio.android.model.LocalizedText;
import com.draverio.android.network.Network;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WelcomeMessage {

    @SerializedName("userId")
    @Expose
    private Integer userId;
    @SerializedName("message")
    @Expose
    private LocalizedText message;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    /**
     * Prepends Network.getBaseUrl() on every read, so the field and setThumbnail hold only a path
     * relative to that base. Storing a full URL would produce a doubled prefix.
     */
    public String getThumbnail() {
        return Network.getBaseUrl() + this.thumbnail;
    }

    public LocalizedText getMessage() {
        return message;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setMessage(LocalizedText value) {
        this.message = value;
    }

    public void setThumbnail(String value) {
        this.thumbnail = value;
    }

    public void setUserId(Integer value) {
        this.userId = value;
    }
}
