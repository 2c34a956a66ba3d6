// Stand-in for the WebEngage SDK's LocationTrackingStrategy (not served here).
package com.webengage.sdk.android;

/**
 * Only one value here; the SDK's enum has other strategies too.
 */
public enum LocationTrackingStrategy {
    ACCURACY_CITY
}
