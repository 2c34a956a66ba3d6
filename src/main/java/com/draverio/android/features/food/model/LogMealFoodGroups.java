/*
 * Reads two parallel JSON arrays: the id and the name at the same index describe one group. The
 * code does not compare the two lengths.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Food groups of a dish: ids and names, in the same order.
 */
public class LogMealFoodGroups {
    @SerializedName("ids")
    @Expose
    private List<Integer> ids;
    @SerializedName("names")
    @Expose
    private List<String> names;

    public List<Integer> getIds() {
        return ids;
    }

    public List<String> getNames() {
        return names;
    }
}
