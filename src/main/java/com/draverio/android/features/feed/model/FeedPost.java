/*
 * Request body that Gson serializes for createFeedPost, naming the category, the text, an optional
 * image URL and whether the author is hidden. FeedViewModel.uploadPostImage fills image with the
 * URL returned by the upload before sending, so a post with a picture takes two requests.
 */
package com.draverio.android.features.feed.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedPost {

    @Expose
    @SerializedName("categoryId")
    private int categoryId;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Left null by the no-argument constructor; uploadPostImage sets it to the URL from the upload
     * reply.
     */
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("isAnonymous")
    private boolean isAnonymous;

    public FeedPost() {
    }

    public FeedPost(int categoryId, String content, String image, boolean isAnonymous) {
        this.categoryId = categoryId;
        this.content = content;
        this.image = image;
        this.isAnonymous = isAnonymous;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
