/*
 * Plain holder for a list entry's title and icon resource id.
 */
package com.draverio.android.features.eligibility.actionList;

/**
 * An entry of the actions list: a title, which the list is filtered by, and an icon.
 */
public class Action {
    /**
     * Public and mutable, unlike the final icon, so callers may change it directly as well as read
     * it through getTitle.
     */
    public String title;
    private final int icon;

    public Action(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
