/*
 * Serializable id, name and probability entry mapped from a LogMeal foodFamily item. It has a
 * value constructor and a copy constructor.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LogMealFoodFamily implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Read from the JSON key "prob"; no constructor sets it.
     */
    @SerializedName("prob")
    @Expose
    private double probility;

    public LogMealFoodFamily(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Copies only id and name, so the copy's probability is 0 whatever the source held.
     */
    public LogMealFoodFamily(LogMealFoodFamily foodFamily) {
        id = foodFamily.id;
        name = foodFamily.name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getProbility() {
        return probility;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProbility(double prob) {
        this.probility = prob;
    }
}
