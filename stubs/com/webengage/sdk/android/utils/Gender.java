// Stand-in for the WebEngage SDK's Gender (not served here).
package com.webengage.sdk.android.utils;

/**
 * The SDK's enum also has OTHER.
 */
public enum Gender {
    MALE, FEMALE
}
