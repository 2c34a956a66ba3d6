/*
 * Gson holder of one request. Status and comments come from the server as plain strings and are
 * not checked here.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A manual steps request: the screenshot file sent, its status and the coach's comments.
 */
public class ResponseSS {
    /**
     * The id is parsed but has no getter in this class.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * This is a primitive long, so a missing createdAt reads as 0; its time unit is whatever the
     * server sends.
     */
    @SerializedName("createdAt")
    @Expose
    private long createdAt;

    public String getFile() {
        return file;
    }

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
