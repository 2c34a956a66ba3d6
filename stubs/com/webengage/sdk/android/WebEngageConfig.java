// Stand-in for the WebEngage SDK's WebEngageConfig (not served here): holds the settings it is built with.
package com.webengage.sdk.android;

public class WebEngageConfig {
    private final String webEngageKey;
    private final boolean debugMode;
    private final LocationTrackingStrategy locationTrackingStrategy;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.webEngageKey;
        debugMode = builder.debugMode;
        locationTrackingStrategy = builder.locationTrackingStrategy;
    }

    /**
     * Only three settings here; the SDK's builder offers many more.
     */
    public static class Builder {
        private String webEngageKey;
        private boolean debugMode;
        private LocationTrackingStrategy locationTrackingStrategy;

        public Builder setWebEngageKey(String key) {
            webEngageKey = key;
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            debugMode = debug;
            return this;
        }

        public Builder setLocationTrackingStrategy(LocationTrackingStrategy strategy) {
            locationTrackingStrategy = strategy;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
