/*
 * Request body that Gson serializes for addFeedPostComment, carrying the target post id, the
 * comment text and the anonymous flag.
 */
package com.draverio.android.features.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedPostComment {

    @Expose
    @SerializedName("postId")
    private int postId;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("isAnonymous")
    private boolean isAnonymous;

    public FeedPostComment() {
    }

    /**
     * Leaves postId at 0, so setPostId must be called before sending; FeedViewModel.addComment
     * uses its own postId argument only to reload comments and never sets this field.
     */
    public FeedPostComment(String content, boolean isAnonymous) {
        this.content = content;
        this.isAnonymous = isAnonymous;
    }

    public String getContent() {
        return content;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public int isPostId() {
        return postId;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }
}
