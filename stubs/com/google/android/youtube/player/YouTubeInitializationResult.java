// Stand-in for the YouTube Android Player API (not served here; the player service is not rebuilt): why a player could not start.
package com.google.android.youtube.player;

/**
 * Only two values here; the real enum has more, such as SERVICE_VERSION_UPDATE_REQUIRED.
 */
public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING
}
