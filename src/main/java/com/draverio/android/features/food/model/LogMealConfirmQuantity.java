/*
 * Request body that confirms the total quantity for one image, with optional sugar and salt
 * values. The constructor sums the quantities of the given recognition results into one integer.
 */
package com.draverio.android.features.food.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LogMealConfirmQuantity {
    @SerializedName("sugar")
    @Expose
    private Double sugar;
    /**
     * Boxed, as is sugar, so an unset value stays null; the getters report it as 0.
     */
    @SerializedName("salt")
    @Expose
    private Integer salt;
    @SerializedName("imageId")
    @Expose
    private Integer imageId;
    @SerializedName("quantity")
    @Expose
    private int quantity;

    /**
     * Sums the results' quantities, e.g. 2 and 3 give 5. A null or empty list gives 0.
     */
    public LogMealConfirmQuantity(int imageId, List<LogMealRecognitionResult> quantity) {
        this.imageId = imageId;
        int totalQuantity = 0;
        for (int i = 0; quantity != null && i < quantity.size(); i++) {
            totalQuantity += quantity.get(i).getQuantity();
        }
        this.quantity = totalQuantity;
    }

    public double getSugar() {
        return sugar != null ? sugar : 0d;
    }

    public void setSugar(double sugar) {
        this.sugar = sugar;
    }

    public int getSalt() {
        return salt != null ? salt : 0;
    }

    public void setSalt(int salt) {
        this.salt = salt;
    }

    /**
     * Unboxes imageId, which the constructor and setter always set from an int.
     */
    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
