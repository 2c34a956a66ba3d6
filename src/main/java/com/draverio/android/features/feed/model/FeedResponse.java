/*
 * Unwraps the feed items held under the "content" key. The list is null when that key is missing.
 */
package com.draverio.android.features.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class FeedResponse {
    @SerializedName("content")
    @Expose
    private List<FeedItem> feedItemList;

    public List<FeedItem> getFeedItemList() {
        return feedItemList;
    }
}
