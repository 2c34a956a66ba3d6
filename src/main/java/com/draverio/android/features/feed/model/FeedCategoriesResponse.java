/*
 * Gson wrapper for the categories reply: the list under the JSON key "content" becomes
 * feedItemList, which FeedViewModel publishes as the category list.
 */
package com.draverio.android.features.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedCategoriesResponse {
    @Expose
    @SerializedName("content")
    private List<FeedCategory> feedItemList;

    public List<FeedCategory> getFeedItemList() {
        return feedItemList;
    }

    public void setFeedItemList(List<FeedCategory> feedItemList) {
        this.feedItemList = feedItemList;
    }
}
