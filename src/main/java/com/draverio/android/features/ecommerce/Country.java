/*
 * Maps a JSON object with "id" and "name" keys onto a read-only pair. A missing id reads as 0, and
 * a missing name reads as null.
 */
package com.draverio.android.features.ecommerce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A country the shop delivers to.
 */
public class Country {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
