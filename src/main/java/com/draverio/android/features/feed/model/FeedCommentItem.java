/*
 * One comment on a feed post, as Gson reads it from the comments reply, with author details, text,
 * like state and timestamps. FeedViewModel passes its id to the comment like and unlike requests
 * but never updates likeCount or isLiked afterwards, so setLikeCount and setLiked are the only way
 * to change them locally.
 */
package com.draverio.android.features.feed.model;

import com.draverio.android.model.LocalizedText;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.StringUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class FeedCommentItem {
    @Expose
    @SerializedName("id")
    private int id;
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
    @SerializedName("categoryName")
    private LocalizedText categoryName;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("likeCount")
    private int likeCount;
    @Expose
    @SerializedName("isLiked")
    private boolean isLiked;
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
     * Converts createdAt through DateTimeUtils on every call; updatedAt has no such conversion and
     * is returned as the raw array.
     */
    public Calendar getCreatedAt() {
        return DateTimeUtils.getCalendarFromDateArray(createdAt);
    }

    public LocalizedText getCategoryName() {
        return categoryName;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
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

    public boolean isLiked() {
        return isLiked;
    }

    public void setCategoryName(LocalizedText categoryName) {
        this.categoryName = categoryName;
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

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLiked(boolean liked) {
        this.isLiked = liked;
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
