/*
 * Gson fills a slide's title, description and image name; the class declares no getters for them.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide of the chat tutorial (assets/tutorial_new_chat.json).
 */
public class TutorialSlide {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
}
