/*
 * Configures the welcome-home video screen: a nested WelcomeHome carries the video, heading and
 * sub-heading texts, an orientation string and two visibility flags. isShow merges the two flags,
 * and there is no getter for show alone.
 */
package com.draverio.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoLinkConfigs {
    @Expose
    @SerializedName("welcome_home")
    private WelcomeHome welcomeHome;

    public WelcomeHome getWelcomeHome() {
        return welcomeHome;
    }

    public void setWelcomeHome(WelcomeHome welcomeHome) {
        this.welcomeHome = welcomeHome;
    }


    /**
     * Static nested, so Gson can build it on its own from the welcome_home object.
     */
    public static class WelcomeHome {
        @Expose
        @SerializedName("force_show")
        private boolean forceShow;

        @Expose
        @SerializedName("heading")
        private LocalizedText heading;

        @Expose
        @SerializedName("orientation")
        private String orientation;

        @Expose
        @SerializedName("show")
        private boolean show;

        @Expose
        @SerializedName("sub_heading")
        private LocalizedText subHeading;

        @Expose
        @SerializedName("video")
        private LocalizedText video;

        public LocalizedText getHeading() {
            return heading;
        }

        public String getOrientation() {
            return orientation;
        }

        public LocalizedText getSubHeading() {
            return subHeading;
        }

        public LocalizedText getVideo() {
            return video;
        }

        /**
         * Returns only the force flag, unlike isShow.
         */
        public boolean isForceShow() {
            return forceShow;
        }

        /**
         * True if either flag is set: show=false with forceShow=true gives true, and only when
         * both are false does it give false.
         */
        public boolean isShow() {
            return show || forceShow;
        }

        public void setForceShow(boolean forceShow) {
            this.forceShow = forceShow;
        }

        public void setHeading(LocalizedText heading) {
            this.heading = heading;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        /**
         * Changing show alone cannot hide the screen while forceShow is true.
         */
        public void setShow(boolean show) {
            this.show = show;
        }

        public void setSubHeading(LocalizedText subHeading) {
            this.subHeading = subHeading;
        }

        public void setVideo(LocalizedText video) {
            this.video = video;
        }
    }
}
