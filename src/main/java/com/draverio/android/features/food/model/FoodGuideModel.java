/*
 * Serializable value holder for a portion guide: a portion type with an int image value, a list of
 * portion labels, a list of int image values, a column count and an optional heading. The three
 * constructors differ only in the extra value they take. The heading constructor and the
 * four-argument constructor leave columns at 2, and the columns constructor leaves heading null.
 * All lists are stored as the given references, not copied, so later changes by the caller show
 * through the getters.
 */
package com.draverio.android.features.food.model;

import java.io.Serializable;
import java.util.List;

public class FoodGuideModel implements Serializable {
    private String portionType;
    private int portionTypeImage;
    private List<String> portions;
    private List<Integer> images;
    /**
     * Default of 2 holds unless the columns constructor or setColumns changes it.
     */
    private int columns = 2;
    private String heading;

    /**
     * Sets the heading and keeps the default column count of 2.
     */
    public FoodGuideModel(String portionType, int portionTypeImage, List<String> portions, List<Integer> images,String heading) {
        this.portionType = portionType;
        this.portionTypeImage = portionTypeImage;
        this.portions = portions;
        this.images = images;
        this.heading  =heading;
    }

    /**
     * Leaves heading null and columns at 2.
     */
    public FoodGuideModel(String portionType, int portionTypeImage, List<String> portions, List<Integer> images) {
        this.portionType = portionType;
        this.portionTypeImage = portionTypeImage;
        this.portions = portions;
        this.images = images;
    }
    /**
     * Takes a column count in place of a heading, so getHeading returns null for instances built
     * here.
     */
    public FoodGuideModel(String portionType, int portionTypeImage, List<String> portions, List<Integer> images,int columns) {
        this.portionType = portionType;
        this.portionTypeImage = portionTypeImage;
        this.portions = portions;
        this.images = images;
        this.columns = columns;
    }

    public int getColumns() {
        return columns;
    }

    public String getHeading() {
        return heading;
    }

    public List<Integer> getImages() {
        return images;
    }

    public String getPortionType() {
        return portionType;
    }

    public int getPortionTypeImage() {
        return portionTypeImage;
    }

    public List<String> getPortions() {
        return portions;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImages(List<Integer> images) {
        this.images = images;
    }

    public void setPortionType(String portionType) {
        this.portionType = portionType;
    }

    public void setPortionTypeImage(int portionTypeImage) {
        this.portionTypeImage = portionTypeImage;
    }

    public void setPortions(List<String> portions) {
        this.portions = portions;
    }
}
