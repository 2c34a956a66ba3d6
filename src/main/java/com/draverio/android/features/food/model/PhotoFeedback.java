/*
 * Pairs a free-text feedback string with the id of an image, serialized by Gson under feedback and
 * imageId.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhotoFeedback {

    @SerializedName("feedback")
    @Expose
    private String feedback;
    @SerializedName("imageId")
    @Expose
    private int imageId;

    /**
     * Takes the image id first and the text second, the reverse of the field order.
     */
    public PhotoFeedback(int imageId, String feedback) {
        this.feedback = feedback;
        this.imageId = imageId;
    }

    public String getFeedback() {
        return feedback;
    }

    public int getImageId() {
        return imageId;
    }

    public void setFeedback(String value) {
        this.feedback = value;
    }

    public void setImageId(int value) {
        this.imageId = value;
    }
}
