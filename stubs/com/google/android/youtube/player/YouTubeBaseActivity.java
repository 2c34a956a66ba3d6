// Stand-in for the YouTube Android Player API (not served here; the player service is not rebuilt): the activity a player view lives in.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Empty here; the real base activity passes its lifecycle on to its player views.
 */
public class YouTubeBaseActivity extends Activity {
}
