/*
 * Pairs a channel id with its unread count. The count is a primitive int, so an absent value reads
 * as 0.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnreadCount {
    @SerializedName("channelId")
    @Expose
    private String channelId;
    @SerializedName("count")
    @Expose
    private int count;

    public String getChannelId() {
        return channelId;
    }

    public int getCount() {
        return count;
    }
}
