/*
 * Pairs a meal slot, given by type and title, with the post logged for it. The post stays null
 * until setFoodPost is called, and it can be cleared by passing null.
 */
package com.draverio.android.features.food.model;

/**
 * One meal of the day (BREAKFAST, LUNCH, DINNER, SNACK) with its logged post, if any.
 */
public class FoodTracking {
    private String foodType;
    private String title;
    private FoodPost foodPost;

    public FoodTracking(String foodType, String title) {
        this.foodType = foodType;
        this.title = title;
    }

    public String getDescription() {
        // Returns an empty string while no post is set, so callers can show the description
        // without checking for null.
        return foodPost == null ? "" : foodPost.getActualDescription();
    }

    public String getFoodType() {
        return foodType;
    }

    public String getTitle() {
        return title;
    }

    public FoodPost getFoodPost() {
        return foodPost;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public void setFoodPost(FoodPost foodPost) {
        this.foodPost = foodPost;
    }
}
