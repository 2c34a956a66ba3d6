/*
 * Holds the localized welcome-home video text read from the JSON key welcome_home; it is null when
 * that key is absent.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoLink {
    @Expose
    @SerializedName("welcome_home")
    private LocalizedText welcomeHome;

    public LocalizedText getWelcomeHome() {
        return welcomeHome;
    }

    public void setWelcomeHome(LocalizedText welcomeHome) {
        this.welcomeHome = welcomeHome;
    }
}
