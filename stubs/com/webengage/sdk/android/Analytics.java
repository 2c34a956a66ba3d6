// Stand-in for the WebEngage SDK's Analytics (not served here): events are accepted and dropped.
package com.webengage.sdk.android;

import java.util.Map;

public class Analytics {
    public void track(String eventName) {
    }

    public void track(String eventName, Map<String, ? extends Object> attributes, Options options) {
    }

    public void screenNavigated(String screenName) {
    }

    public static class Options {
        private boolean highReportingPriority;

        public Options setHighReportingPriority(boolean high) {
            highReportingPriority = high;
            return this;
        }
    }
}
