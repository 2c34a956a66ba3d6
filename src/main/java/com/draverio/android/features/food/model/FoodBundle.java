/*
 * Groups food posts into one bundle in which the first post supplies the id, type and description.
 * Each post passed to add also has its non-empty thumbnail URLs, prefixed with the network base
 * URL, collected into a flat photo list. currentPost is only stored and returned; nothing here
 * reads it.
 */
package com.draverio.android.features.food.model;

import com.draverio.android.network.Network;
import com.draverio.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FoodBundle {
    List<FoodPost> bundle = new ArrayList<>();
    /**
     * Filled only by add, so posts installed through set contribute no photos.
     */
    List<String> photos = new ArrayList<>();
    private int currentPost;


    /**
     * Returns this so calls can be chained. getImage is non-null only when the post has at least
     * one thumbnail, so the loop only runs over a non-empty thumbnail list, and entries with a
     * null or empty URL are skipped.
     */
    public FoodBundle add(FoodPost post) {
        if (bundle == null) {
            bundle = new ArrayList<>();
        }

        bundle.add(post);
        if (post.getImage() != null) {
            for (int i = 0; i < post.getThumbnails().size(); i++) {
                if (!StringUtil.isNullOrEmpty(post.getThumbnails().get(i).getUrl())) {
                    photos.add(Network.getBaseUrl() + post.getThumbnails().get(i).getUrl());
                }
            }
        }
        return this;
    }

    public int getSize() {
        return bundle != null ? bundle.size() : 0;
    }

    public int getMainPostId() {
        // The first post counts as the main post; an empty or null bundle yields 0 rather than
        // throwing.
        return bundle != null && !bundle.isEmpty() ? bundle.get(0).getPostId() : 0;
    }

    public String getType() {
        return bundle != null && !bundle.isEmpty() ? bundle.get(0).getType() : null;
    }
    public String getDescription() {
        return bundle != null && !bundle.isEmpty() ? bundle.get(0).getActualDescription() : "";
    }

    public List<FoodPost> get() {
        return bundle;
    }

    public int getCurrentPost() {
        return currentPost;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void set(List<FoodPost> bundle) {
        this.bundle = bundle;
    }

    public void setCurrentPost(int currentPost) {
        this.currentPost = currentPost;
    }
}
