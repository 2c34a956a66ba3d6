/*
 * One post in the feed, as Gson reads it from the feed reply, holding text, an optional image URL,
 * category, author, like and comment counts and timestamps. It implements Serializable, so a whole
 * item can be written into an Android Bundle or Intent. FeedViewModel takes only its id for like,
 * unlike and delete requests, and after a delete it reloads the list rather than editing items.
 * isDeletable ties an item to the signed-in patient through AppState.
 */
package com.draverio.android.features.feed.model;

import com.draverio.android.app.AppState;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

public class FeedItem implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("content")
    private String content;
    /**
     * Sent by the server with the post; this class does not hide userFullName or userImage when it
     * is true, so any hiding of the author is up to the code that shows it.
     */
    @Expose
    @SerializedName("isAnonymous")
    private boolean isAnonymous;
    @Expose
    @SerializedName("categoryId")
    private int categoryId;
    @Expose
    @SerializedName("categoryName")
    private LocalizedText categoryName;
    @Expose
    @SerializedName("likeCount")
    private int likeCount;
    /**
     * Like state as last loaded; likePost and unlikePost in FeedViewModel change neither this nor
     * likeCount, so a local toggle needs setLiked and setLikeCount.
     */
    @Expose
    @SerializedName("isLiked")
    private boolean isLiked;
    @Expose
    @SerializedName("commentCount")
    private int commentCount;
    /**
     * Returned by getImage exactly as stored, unlike userImage, which is transformed when read.
     */
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("userId")
    private int userId;
    @Expose
    @SerializedName("userImage")
    private String userImage;
    @Expose
    @SerializedName("userFullName")
    private String userFullName;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("createdAt")
    private int[] createdAt;
    @Expose
    @SerializedName("updatedAt")
    private int[] updatedAt;

    /**
     * Returns the stored value after StringUtil.replaceLastDotWithSlash rather than the raw field
     * that setUserImage stores.
     */
    public String getUserImage() {
        return StringUtil.replaceLastDotWithSlash(userImage);
    }

    /**
     * Converts the raw createdAt array through DateTimeUtils on every call; getUpdatedAt returns
     * its array unconverted.
     */
    public Calendar getCreatedAt() {
        return DateTimeUtils.getCalendarFromDateArray(createdAt);
    }

    // Only the patient's own posts can be deleted
    public boolean isDeletable() {
        // Reads AppState.getPatientId() at call time, so the answer follows whichever patient is
        // current; anonymous posts are judged by userId the same way.
        return (userId == AppState.getPatientId());
    }

    public int getCategoryId() {
        return categoryId;
    }

    public LocalizedText getCategoryName() {
        return categoryName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getStatus() {
        return status;
    }

    public int[] getUpdatedAt() {
        return updatedAt;
    }

    public String getUserFullName() {
        return userFullName;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(LocalizedText categoryName) {
        this.categoryName = categoryName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(int[] createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatedAt(int[] updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }
}
