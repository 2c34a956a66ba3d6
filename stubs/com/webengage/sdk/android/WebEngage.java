// Stand-in for the WebEngage analytics/push SDK (not served here): one instance that records nothing and sends nothing.
package com.webengage.sdk.android;

import java.util.Map;

public class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();
    private final User user = new User();
    private final Analytics analytics = new Analytics();

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() {
        return user;
    }

    public Analytics analytics() {
        return analytics;
    }

    public void setRegistrationID(String registrationId) {
    }

    public void receive(Map<String, ? extends Object> data) {
    }
}
