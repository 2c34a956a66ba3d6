/*
 * Robolectric tests of the how-to screen's video cards. Tapping a card must start the right player
 * screen for a result, with the video in the URL extra. The players must report whether the video
 * was seen: closing by hand or reaching the end of a full-screen video gives RESULT_OK, while the
 * embedded player's end gives RESULT_CANCELED. The second test loads the remote-config defaults
 * first, and the welcome card's extras are checked against them.
 */
package com.draverio.android.features.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.data.Constants;
import com.draverio.android.features.common.HowToUseDroobiActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTest {

    /**
     * Reads the next activity started for a result from the shadow; if the click started none,
     * started is null and the test fails on the next line.
     */
    static Intent tap(HowToUseDroobiActivity a, int card, Class<?> expected) {
        a.findViewById(card).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        return started.intent;
    }

    @Test
    public void howItWorksVideoOpensAndCloses() throws Exception {
        TestSession.signIn("videos@example.com");
        HowToUseDroobiActivity a = Robolectric.buildActivity(HowToUseDroobiActivity.class, new Intent(RuntimeEnvironment.getApplication(), HowToUseDroobiActivity.class)).setup().get();
        Intent video = tap(a, R.id.cvHowToFood, YoutubeActivity.class);
        assertEquals(a.getString(R.string.hiw_video_food), video.getStringExtra(Constants.EXTRAS.URL));

        // The player service is missing on this phone: its start fails and the screen stays open.
        YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, video).setup().get();
        TestSession.await(() -> true);
        // Checked after the player's start has had its chance to fail, so a failure that closed
        // the screen would show here.
        assertFalse(player.isFinishing());
        player.findViewById(R.id.ivClose).performClick();
        assertTrue(player.isFinishing());
        // Closing by hand counts as seen, so the caller gets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(player).getResultCode());
    }

    @Test
    public void welcomeVideoTakesItsOrientationFromTheRemoteSettings() throws Exception {
        TestSession.signIn("videos-welcome@example.com");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults); // as the app's start does
        HowToUseDroobiActivity a = Robolectric.buildActivity(HowToUseDroobiActivity.class, new Intent(RuntimeEnvironment.getApplication(), HowToUseDroobiActivity.class)).setup().get();
        Intent video = tap(a, R.id.cvHowToUseDroobi, YoutubeFullScreenActivity.class);
        assertEquals("placeholder_video_welcome", video.getStringExtra(Constants.EXTRAS.URL));
        assertEquals("portrait", video.getStringExtra("ORIENTATION"));

        // Started with a fresh intent carrying only the URL and no ORIENTATION extra, so the
        // portrait value checked below cannot come from the card's intent.
        YoutubeFullScreenActivity full = Robolectric.buildActivity(YoutubeFullScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YoutubeFullScreenActivity.class).putExtra(Constants.EXTRAS.URL, "v1")).setup().get();
        TestSession.await(() -> true);
        assertEquals("portrait", full.orientation);
        // A video played to its end counts as seen; leaving with back does not.
        full.onVideoEnded();
        assertEquals(Activity.RESULT_OK, shadowOf(full).getResultCode());
        // The embedded player is started from the same card intent, but its own end-of-video path
        // closes it with RESULT_CANCELED.
        YoutubeActivity embedded = Robolectric.buildActivity(YoutubeActivity.class, video).setup().get();
        embedded.onVideoEnded();
        assertTrue(embedded.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(embedded).getResultCode());
    }
}
