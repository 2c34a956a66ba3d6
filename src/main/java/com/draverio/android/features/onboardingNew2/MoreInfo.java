/*
 * Immutable pair of a title and a description, both final and set once in the constructor, with no
 * null checks.
 */
package com.draverio.android.features.onboardingNew2;

/**
 * One question and its answer on the subscription's more-info page.
 */
public class MoreInfo {
    private final String title;
    private final String description;

    public MoreInfo(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
