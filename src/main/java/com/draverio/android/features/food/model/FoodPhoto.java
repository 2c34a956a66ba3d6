/*
 * Tracks a meal photo in one of two states. A local pick is built from a uri, optionally with a
 * timestamp. A server copy is built from a post id, file name, image id and thumbnail. The fields
 * of the other state keep their defaults: null for objects and 0 for numbers.
 */
package com.draverio.android.features.food.model;

import android.net.Uri;

/**
 * A meal photo: picked on the device (uri, not yet uploaded) or already on the server (file name and image id).
 */
public class FoodPhoto {
    private Uri uri;
    private long timestamp;
    private int postId;
    private String fileName;
    private int imageId;
    private FoodPost.Thumbnails thumbnail;
    /**
     * Starts false in every constructor, the server one included; only setUploaded changes it.
     */
    private boolean uploaded;

    public FoodPhoto(Uri uri) {
        this.uri = uri;
    }

    public FoodPhoto(Uri uri, long timestamp) {
        this.uri = uri;
        this.timestamp = timestamp;
    }

    public FoodPhoto(int postId, String fileName, int imageId, FoodPost.Thumbnails thumbnail) {
        this.postId = postId;
        this.fileName = fileName;
        this.imageId = imageId;
        this.thumbnail = thumbnail;
    }

    public Uri getUri() {
        return uri;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getFileName() {
        return fileName;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }
}
