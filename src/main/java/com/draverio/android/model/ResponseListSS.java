/*
 * Gson target whose "content" array holds ResponseSS entries; the list is null if the key is
 * missing.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ResponseListSS {
    @SerializedName("content")
    @Expose
    private List<ResponseSS> content;

    public List<ResponseSS> getContent() {
        return content;
    }
}
