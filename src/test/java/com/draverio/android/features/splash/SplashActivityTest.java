/*
 * Checks how the app starts: the splash sending a new user to onboarding, a returning signed-in
 * user passing from onboarding through AuthActivity to Home, the Branch init callback with content
 * that has no referring link, and App.onCreate having finished. Activities are built with
 * Robolectric and never really launch. Each step reads the next started intent from the shadow and
 * builds the next activity from it. Delayed or posted work on the paused main looper only runs
 * when the test idles the looper, so idling is what lets navigation happen.
 */
package com.draverio.android.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.draverio.android.TestSession;
import com.draverio.android.app.App;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.common.DeeplinksActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.onboardingNew.OnboardingNewActivity;
import com.draverio.android.receivers.ResetAlarmsReceiver;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import io.branch.indexing.BranchUniversalObject;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** A new user sees the splash, then the onboarding pages (OnboardingActivity.start opens the new onboarding). */
    @Test
    public void newUserIsSentFromSplashToOnboarding() {
        // A launcher intent, as the home screen sends it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.findViewById(com.draverio.android.R.id.logo) != null);

        // Advancing 1.6 s of looper time runs work the splash posted with a delay up to that time,
        // before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** A returning, signed-in user: the onboarding hands over to AuthActivity, which opens Home. */
    @Test
    public void returningSignedInUserGoesHome() throws Exception {
        TestSession.signIn("back.again@example.com");
        // LAUNCHED_BEFORE set to true makes onboarding forward to AuthActivity during setup
        // itself, with no user action.
        Preferences.update("LAUNCHED_BEFORE", true);
        OnboardingNewActivity onboarding = Robolectric.buildActivity(OnboardingNewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnboardingNewActivity.class)).setup().get();
        Intent toAuth = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), toAuth.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, toAuth).setup().get();
        // Idling drains the tasks AuthActivity posted, so the start of Home is recorded before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    /** A Branch link whose content carries no referring link: the splash goes on, signed out and signed in, and opens no deeplink. */
    @Test
    public void branchContentWithoutReferringLinkOpensNoDeeplink() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The listener is called directly with an empty BranchUniversalObject and null link
        // properties and error.
        splash.branchReferralInitListener.onInitFinished(new BranchUniversalObject(), null, null);
        // The QDPP flag stays false when the user is signed out.
        assertFalse(Preferences.getBoolean("QDPP"));

        TestSession.signIn("branch.nolink@example.com");
        splash.branchReferralInitListener.onInitFinished(new BranchUniversalObject(), null, null);
        // Every started activity is drained until getNextStartedActivity returns null, and none of
        // them may be DeeplinksActivity.
        for (Intent next = shadowOf(splash).getNextStartedActivity(); next != null; next = shadowOf(splash).getNextStartedActivity())
            assertFalse(DeeplinksActivity.class.getName().equals(next.getComponent().getClassName()));
        assertFalse(Preferences.getBoolean("QDPP"));
    }

    /** App.onCreate ran to its end: Fresco, the reset-alarm receiver and, last, the scale SDK's init (refused: no init file). */
    @Test
    public void appStartRunsToItsEnd() throws Exception {
        // RuntimeEnvironment gives the manifest's application class, so the cast to App holds.
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(app, App.getContext());
        assertTrue(Fresco.hasBeenInitialized());
        // The receiver is registered at runtime, so it shows among the shadow's registered
        // receivers.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof ResetAlarmsReceiver));
        TestSession.await(() -> ShadowLog.getLogsForTag("Tracky_init").size() > 0);
        // Only the text before the first colon is compared, so whatever detail follows it doesn't
        // matter.
        assertEquals("SDK init failed", ShadowLog.getLogsForTag("Tracky_init").get(0).msg.split(":")[0]);
    }
}
