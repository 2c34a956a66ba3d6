/*
 * Request body that sends one dish id under the "dishId" key, set once in the constructor.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogMealRequestId {
    @SerializedName("dishId")
    @Expose
    private int dishId;

    public LogMealRequestId(int dishId) {
        this.dishId = dishId;
    }
}
