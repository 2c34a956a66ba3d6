/*
 * Reads a weekly report from JSON, where each goal carries a type string that update maps to a
 * drawable. The image is not part of the JSON, so getImage returns 0 until update has been called
 * on that goal. Callers should therefore run update over the goal list before showing it.
 */
package com.draverio.android.features.notifications.model;

import com.draverio.android.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A weekly report push: title, footer and one entry per goal.
 */
public class WeeklyReport {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("footer")
    @Expose
    private String footer;
    @SerializedName("goals")
    @Expose
    private List<Goal> goals;

    public String getTitle() {
        return title;
    }

    public String getFooter() {
        return footer;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    public static class Goal {
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("message")
        @Expose
        private String message;
        /**
         * transient, so Gson neither reads nor writes it; it exists only after update.
         */
        private transient int image;

        /**
         * Sets the picture of the goal's type and returns the goal.
         */
        public Goal update() {
            // Matching ignores case. A null type or any other value, for example "SLEEP", falls
            // back to ic_bgl_new.
            if ("EAT_HEALTHY".equalsIgnoreCase(type)) image = R.drawable.ic_food_new;
            else if ("BEING_ACTIVE".equalsIgnoreCase(type)) image = R.drawable.ic_activity_new;
            else if ("LOOSE_WEIGHT".equalsIgnoreCase(type)) image = R.drawable.ic_scale_new;
            else image = R.drawable.ic_bgl_new;
            // Returns the same goal, so a list can be updated inline while it is mapped or
            // iterated.
            return this;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public int getImage() {
            return image;
        }
    }
}
