/*
 * Gson reads the "unreadCount" array into UnreadCount entries, one per channel; the list is null
 * if the key is missing.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Unread chat messages per conversation.
 */
public class UnreadContent {
    @SerializedName("unreadCount")
    @Expose
    private List<UnreadCount> unreadCount;

    public List<UnreadCount> getUnreadCount() {
        return unreadCount;
    }
}
