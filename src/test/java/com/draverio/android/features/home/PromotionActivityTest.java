/*
 * Checks the promotion screen: its title, description and sale label, that showing it makes
 * AppState hold the promo back, and that subscribing starts the subscription screen and closes the
 * promotion. Remote config defaults are set before the screen is built.
 */
package com.draverio.android.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.onboardingSubscription.OnboardingSubscriptionActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

    @Test
    public void promotionShowsTheOfferAndLeadsToTheSubscription() throws Exception {
        TestSession.signIn("promo@example.com");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults); // as the app's start does
        // A plain Activity stands as caller, and the intent PromotionActivity.start fires is taken
        // from its shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PromotionActivity.start(home);
        Intent open = shadowOf(home).getNextStartedActivity();
        PromotionActivity a = Robolectric.buildActivity(PromotionActivity.class, open).setup().get();

        assertEquals(a.getString(R.string.avail_your_ramadan_plan), ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(a.getString(R.string.exclusive_special_offer_for_the_holy_month), ((TextView) a.findViewById(R.id.tvDescription)).getText().toString());
        // With the default configuration set above, the sale label reads 0%.
        assertEquals("Sale 0%", ((TextView) a.findViewById(R.id.tvSale)).getText().toString());
        // Once shown, it waits two days before it is offered again.
        assertFalse(AppState.shouldShowPromo());

        a.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(OnboardingSubscriptionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // isFinishing is already true right after the click, so the screen calls finish when it
        // starts the subscription screen.
        assertTrue(a.isFinishing());
    }
}
