package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseLogMealOK {
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("imageId")
    @Expose
    private int imageId;
}
