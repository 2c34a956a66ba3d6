/*
 * Drives subscribing from the onboarding offer into UpdateSubscriptionActivity against the stub
 * server. It checks that a purchase whose billing doesn't complete, or a restore with no
 * purchases, records no subscription on the app or the server. Each test marks the stub log size
 * first and then searches only later entries for the subscription PUT. Remote config defaults are
 * set first, so the offer screen has values to read.
 */
package com.draverio.android.features.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.onboardingSubscription.OnboardingSubscriptionActivity;
import com.draverio.server.StubServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Test
    public void subscribingStopsAtUnpaidBilling() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults); // as SplashActivity does
        TestSession.signIn("sub@example.com");
        // The mark is taken before the offer is built, so every request of the whole flow is
        // searched.
        int mark = StubServer.get().log.size();
        OnboardingSubscriptionActivity offer = Robolectric.buildActivity(OnboardingSubscriptionActivity.class, new Intent()).setup().get();
        offer.findViewById(R.id.btnSubscribe).performClick();
        Intent next = shadowOf(offer).getNextStartedActivityForResult().intent;
        assertEquals(UpdateSubscriptionActivity.class.getName(), next.getComponent().getClassName());

        UpdateSubscriptionActivity a = Robolectric.buildActivity(UpdateSubscriptionActivity.class, next).setup().get();
        // Subscribing needs the fragment, its view and the subscription details loaded from the
        // server, so all three are awaited.
        TestSession.await(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("SubscriptionFragment");
            return f != null && f.getView() != null && AppState.getSubscriptionDetails() != null;
        });
        View packages = a.getSupportFragmentManager().findFragmentByTag("SubscriptionFragment").getView();
        packages.findViewById(R.id.btnSubscribe).performClick();
        // Any toast ends the wait; the next line checks that it is the 404 message.
        TestSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(a.getString(R.string.something_went_wrong_404), ShadowToast.getTextOfLatestToast());
        // Both the stored details and the AppState flag stay unsubscribed.
        assertFalse(AppState.getSubscriptionDetails().isSubscribed());
        assertFalse(AppState.isSubscribed());
        assertFalse(StubServer.get().log.subList(mark, StubServer.get().log.size()).contains("PUT v2/api/patients/subscriptions"));
    }

    @Test
    public void offerWithoutTrialAndRestoreWithoutPurchases() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults);
        TestSession.signIn("restore@example.com");
        OnboardingSubscriptionActivity offer = Robolectric.buildActivity(OnboardingSubscriptionActivity.class, new Intent()).setup().get();
        // The condition is already true, so the step relies on what TestSession.await does around
        // its check, not on waiting for a state.
        TestSession.await(() -> true);
        assertEquals(View.VISIBLE, offer.findViewById(R.id.lytSubscribe).getVisibility());
        // This offer shows the plain subscribe layout and hides the free-trial one.
        assertEquals(View.GONE, offer.findViewById(R.id.lytFreeTrial).getVisibility());

        int mark = StubServer.get().log.size();
        // Built with an empty intent directly, not from the offer's click.
        UpdateSubscriptionActivity a = Robolectric.buildActivity(UpdateSubscriptionActivity.class, new Intent()).setup().get();
        TestSession.await(() -> a.getSupportFragmentManager().findFragmentByTag("SubscriptionFragment") != null);
        a.getSupportFragmentManager().findFragmentByTag("SubscriptionFragment").getView().findViewById(R.id.tvRestore).performClick();
        TestSession.await(() -> true);
        assertFalse(StubServer.get().log.subList(mark, StubServer.get().log.size()).contains("PUT v2/api/patients/subscriptions"));
        // The completion fragment is never added when nothing was restored.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("SubscriptionCompletedFragment"));
    }
}
