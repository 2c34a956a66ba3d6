/*
 * Request body that confirms the recognized foods for one image. The constructor turns recognition
 * results into two lists of equal length: each result's id, and the source tag "logmeal" at the
 * same index.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LogMealConfirmFood {
    @SerializedName("confirmedClass")
    @Expose
    private List<Integer> confirmedClass;
    @SerializedName("imageId")
    @Expose
    private int imageId;
    @SerializedName("source")
    @Expose
    private List<String> source;


    /**
     * A null list gives two empty lists. Three results give three ids and three "logmeal" tags, in
     * input order.
     */
    public LogMealConfirmFood(int imageId, List<LogMealRecognitionResult> food) {
        this.imageId = imageId;
        confirmedClass = new ArrayList<>();
        source = new ArrayList<>();
        for (int i = 0; food != null && i < food.size(); i++) {
            confirmedClass.add(food.get(i).getId());
            source.add("logmeal");
        }
    }

    public List<Integer> getConfirmedClass() {
        return confirmedClass;
    }

    public int getImageId() {
        return imageId;
    }

    public List<String> getSource() {
        return source;
    }

    public void setConfirmedClass(List<Integer> confirmedClass) {
        this.confirmedClass = confirmedClass;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }
}
