/*
 * Pairs an image int with a LocalizedText description; a String description is wrapped by passing
 * the same text as both LocalizedText arguments.
 */
package com.draverio.android.features.survey.model;

import com.draverio.android.model.LocalizedText;

public class AppFeature {

    LocalizedText description;
    int image;

    public AppFeature(int image, String description) {
        this.image = image;
        this.description = new LocalizedText(description, description);
    }

    public void setDescription(String description) {
        this.description = new LocalizedText(description, description);
    }

    public LocalizedText getDescription() {
        return description;
    }

    public int getImage() {
        return image;
    }

    /**
     * Stores the given LocalizedText as is, unlike the String overload.
     */
    public void setDescription(LocalizedText description) {
        this.description = description;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
