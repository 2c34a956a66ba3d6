/*
 * Request body that carries only an image id under the "imageId" key.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogMealGetInfoForImage {
    @SerializedName("imageId")
    @Expose
    private int imageId;

    public LogMealGetInfoForImage(int imageId) {
        this.imageId = imageId;
    }
}
