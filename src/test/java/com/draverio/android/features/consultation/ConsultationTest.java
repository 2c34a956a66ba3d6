/*
 * Checks the two forms of BookConsultationActivity, chosen by the ENHANCED_FITNESS extra. With
 * false, it lists coaches in a RecyclerView, and a row's booking button starts
 * ConsultationWebActivity for result with a URL extra; the test then builds that page to confirm
 * its WebView loads the same address. With true, there is no list, only a button that sends an
 * ACTION_VIEW intent to an outside host.
 */
package com.draverio.android.features.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.data.Constants;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    @Test
    public void booksConsultantOnPartnerPage() throws Exception {
        // Remote Config defaults are loaded from the app's XML before sign-in and before the
        // screen is built; the second test does not load them.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults); // as SplashActivity does
        TestSession.signIn("consult@example.com");
        // the overview card's intent (ConsultationOverviewFragment: the coaches card)
        Intent intent = new Intent().putExtra(Constants.EXTRAS.ENHANCED_FITNESS, false);
        BookConsultationActivity a = Robolectric.buildActivity(BookConsultationActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // rv is looked up once after setup, and the wait ends only when the list holds exactly one
        // coach row.
        TestSession.await(() -> rv != null && rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("Lina Haddad", ((TextView) row.findViewById(R.id.tvCoachName)).getText().toString());
        assertEquals("• Certified diabetes educator\n• Registered dietitian", ((TextView) row.findViewById(R.id.tvQualification)).getText().toString());
        row.findViewById(R.id.bookConsultation).performClick();

        // Booking is started for result, so its intent comes from the for-result queue, not from
        // getNextStartedActivity.
        Intent web = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ConsultationWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://health-app.example/consultations/book", web.getStringExtra(Constants.EXTRAS.URL));
        // The booking page is built from the very intent the list screen sent, so the URL extra
        // checked above is the address its WebView must load.
        ConsultationWebActivity page = Robolectric.buildActivity(ConsultationWebActivity.class, web).setup().get();
        assertEquals("https://health-app.example/consultations/book", shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void enhancedFitnessCardOpensPartnerBookingPage() throws Exception {
        TestSession.signIn("fitness@example.com");
        Intent intent = new Intent().putExtra(Constants.EXTRAS.ENHANCED_FITNESS, true);
        BookConsultationActivity a = Robolectric.buildActivity(BookConsultationActivity.class, intent).setup().get();
        TestSession.await(() -> a.findViewById(R.id.btnBookEnhancedFitness) != null);
        // With the extra set to true, the layout has no recyclerView at all, not merely an empty
        // one.
        assertNull(a.findViewById(R.id.recyclerView));
        a.findViewById(R.id.btnBookEnhancedFitness).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("info.fitness-partner.example", page.getData().getHost());
    }
}
