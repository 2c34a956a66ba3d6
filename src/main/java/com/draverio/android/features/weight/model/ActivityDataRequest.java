/*
 * Wraps a list of activity entries as a request body, which Gson writes under the single key
 * "data".
 */
package com.draverio.android.features.weight.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ActivityDataRequest {
    @SerializedName("data")
    @Expose
    private List<ActivityData> data;

    public ActivityDataRequest(List<ActivityData> data) {
        this.data = data;
    }
}
