/*
 * Holds one leaderboard badge: its id, localized name and description, two image references and
 * how many of this badge the user holds. The count decides which image getImage returns: a count
 * above zero gives the active image, and any other count, including zero or a negative value,
 * gives the inactive one. Every field can be changed through its setter, and nothing here
 * validates the values.
 */
package com.draverio.android.features.leaderboard.model;

import com.draverio.android.model.LocalizedText;

public class LeaderboardBadge {
    private int id;
    private LocalizedText name;
    private LocalizedText description;
    private String activeImage;
    private String inactiveImage;
    private int userBadgeCount;

    public LeaderboardBadge(int id, LocalizedText name, LocalizedText description,
                            String activeImage, String inactiveImage, int userBadgeCount) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.activeImage = activeImage;
        this.inactiveImage = inactiveImage;
        this.userBadgeCount = userBadgeCount;
    }

    public String getActiveImage() {
        return activeImage;
    }

    public LocalizedText getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    /**
     * The choice rests on userBadgeCount alone. A count of 3 returns activeImage and a count of 0
     * returns inactiveImage. If the chosen field is null, null is returned.
     */
    public String getImage() {
        return userBadgeCount > 0 ? activeImage : inactiveImage;
    }

    public String getInactiveImage() {
        return inactiveImage;
    }

    public LocalizedText getName() {
        return name;
    }

    public int getUserBadgeCount() {
        return userBadgeCount;
    }

    public void setActiveImage(String activeImage) {
        this.activeImage = activeImage;
    }

    public void setDescription(LocalizedText description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInactiveImage(String inactiveImage) {
        this.inactiveImage = inactiveImage;
    }

    public void setName(LocalizedText name) {
        this.name = name;
    }

    public void setUserBadgeCount(int userBadgeCount) {
        this.userBadgeCount = userBadgeCount;
    }
}
