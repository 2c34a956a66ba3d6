// Stand-in for the WebEngage SDK's Channel (not served here).
package com.webengage.sdk.android;

/**
 * Only WHATSAPP here; the SDK's enum also has channels such as EMAIL, SMS and PUSH.
 */
public enum Channel {
    WHATSAPP
}
