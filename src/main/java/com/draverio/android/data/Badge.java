package com.draverio.android.data;

import com.draverio.android.model.UnreadCount;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unread counts per part of the app, as the badges on the home tabs show them.
 */
public class Badge {

    public enum Category {
        HOME,
        NOTIFICATIONS,
        CHAT,
        LESSONS,
        MEDICATION
    }

    /**
     * One entry per count whose channel id names a category (in any case); counts of the same
     * category add up, and other channels are left out.
     */
    public static Map<Category, Integer> getBadges(List<UnreadCount> unreadCounts) {
        Map<Category, Integer> badges = new HashMap<>();
        for (int i = 0; unreadCounts != null && i < unreadCounts.size(); i++) {
            UnreadCount unread = unreadCounts.get(i);
            for (Category category : Category.values()) {
                if (category.name().equalsIgnoreCase(unread.getChannelId())) {
                    Integer count = badges.get(category);
                    badges.put(category, (count == null ? 0 : count) + unread.getCount());
                }
            }
        }
        return badges;
    }
}
