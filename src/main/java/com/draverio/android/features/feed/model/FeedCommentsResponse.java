/*
 * Gson wrapper for a post's comments: the JSON "content" array becomes postCommentList, which
 * getFeedPostCommentsFromAPI publishes to the comment LiveData.
 */
package com.draverio.android.features.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedCommentsResponse {
    @Expose
    @SerializedName("content")
    private List<FeedCommentItem> postCommentList;

    public List<FeedCommentItem> getPostCommentList() {
        return postCommentList;
    }

    public void setPostCommentList(List<FeedCommentItem> feedItemList) {
        this.postCommentList = feedItemList;
    }
}
