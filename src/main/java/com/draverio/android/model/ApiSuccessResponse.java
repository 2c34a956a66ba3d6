/*
 * Gson parses the reply to a write into this class. Any field the reply lacks stays null, except
 * success.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's plain answer to a write: success, with a message, token, file name or url where the route gives one.
 */
public class ApiSuccessResponse {
    /**
     * This is a primitive, so a body without "success" reads as false rather than null.
     */
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * token, fileName and url are filled only by the routes that return them, so callers must
     * expect null.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    @SerializedName("url")
    @Expose
    private String url;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
