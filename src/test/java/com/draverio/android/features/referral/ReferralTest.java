/*
 * Drives the referral access-code screen from the subscription offer through code check, hospital
 * confirmation, doctor choice and the last page. It checks which page layout is visible and which
 * requests reach the stub server. codePage builds the offer activity, clicks its enter-code
 * control and builds ReferralActivity from the intent that click started, so both tests begin on
 * the code page. Before an action, each test records the stub server log size as a mark. sentSince
 * then looks only at entries logged after that mark, so requests left in the shared log by earlier
 * steps or tests don't count.
 */
package com.draverio.android.features.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.onboardingSubscription.OnboardingSubscriptionActivity;
import com.draverio.server.StubServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    /** The access-code page, as the subscription offer's "enter code" opens it. */
    static ReferralActivity codePage() throws Exception {
        OnboardingSubscriptionActivity offer = Robolectric.buildActivity(OnboardingSubscriptionActivity.class, new Intent()).setup().get();
        offer.findViewById(R.id.enterCode).performClick();
        // The code page is built from the exact intent the offer started for a result, so any
        // extras the offer put on it reach ReferralActivity.
        Intent next = shadowOf(offer).getNextStartedActivityForResult().intent;
        ReferralActivity a = Robolectric.buildActivity(ReferralActivity.class, next).setup().get();
        // lyt2 is checked for null before its visibility is read, so the condition doesn't throw
        // while the page's layout isn't there yet.
        TestSession.await(() -> a.findViewById(R.id.lyt2) != null && a.findViewById(R.id.lyt2).getVisibility() == View.VISIBLE);
        return a;
    }

    static boolean sentSince(int mark, String request) {
        List<String> log = StubServer.get().log;
        // The log is locked while the sublist view is taken and searched, because a subList view
        // of a list that is appended to during the read throws ConcurrentModificationException.
        synchronized (log) {
            // The mark must not exceed the current size: with a mark of 12 and 15 entries, only
            // entries 12 to 14 are searched.
            return log.subList(mark, log.size()).contains(request);
        }
    }

    static boolean shown(ReferralActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hospitalCodeAssignsChosenDoctor() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults); // as SplashActivity does
        TestSession.signIn("ref@example.com");
        ReferralActivity a = codePage();
        EditText code = a.findViewById(R.id.etCode);
        code.setText("DOH7");
        // The field reformats what is set: "DOH7" reads back as "DOH-7", so the hyphen is inserted
        // without the user typing it.
        assertEquals("DOH-7", code.getText().toString());
        a.findViewById(R.id.btnVerify).performClick();
        TestSession.await(() -> shown(a, R.id.lyt3));
        assertEquals("Doha Diabetes Clinic", ((TextView) a.findViewById(R.id.tvHospital)).getText().toString());

        a.findViewById(R.id.btnNext).performClick();
        RecyclerView doctors = a.findViewById(R.id.recyclerView);
        // The wait covers both the doctor page and exactly one row, so the click on child 0 lands
        // on the only listed doctor.
        TestSession.await(() -> shown(a, R.id.lyt4) && doctors.getChildCount() == 1);
        doctors.getChildAt(0).performClick();
        // The mark is taken right before the select click, so the assign request found afterwards
        // was caused by that click.
        int mark = StubServer.get().log.size();
        a.findViewById(R.id.btnSelectDoctor).performClick();
        TestSession.await(() -> shown(a, R.id.lyt5));
        assertTrue(sentSince(mark, "PUT v1/api/patients/assign-doctor"));
        a.findViewById(R.id.btnDone).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefusedAndUnlistedDoctorIsLeftToCareTeam() throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults);
        TestSession.signIn("ref2@example.com");
        ReferralActivity a = codePage();
        int mark = StubServer.get().log.size();
        EditText code = a.findViewById(R.id.etCode);
        // etCode is still empty at this point.
        a.findViewById(R.id.btnVerify).performClick(); // empty: nothing is sent
        assertFalse(sentSince(mark, "GET v1/api/patients/referral-code/verify"));
        code.setText("XYZ9");
        a.findViewById(R.id.btnVerify).performClick();
        TestSession.await(() -> shown(a, R.id.tvError));
        assertTrue(shown(a, R.id.lyt2));

        // This attempt is typed in the hyphenated form that the field produced from "DOH7" in the
        // other test.
        code.setText("DOH-7");
        a.findViewById(R.id.btnVerify).performClick();
        TestSession.await(() -> shown(a, R.id.lyt3));
        assertFalse(shown(a, R.id.tvError));
        a.findViewById(R.id.btnNext).performClick();
        TestSession.await(() -> shown(a, R.id.lyt4));
        a.findViewById(R.id.btnSelectDoctor).performClick(); // no doctor tapped: nothing is sent
        assertFalse(sentSince(mark, "PUT v1/api/patients/assign-doctor"));
        // The mark was taken before both clicks, and the earlier check proved the select click
        // sent nothing, so the assign request found next comes from the not-found path.
        a.findViewById(R.id.btnDocNotFound).performClick();
        TestSession.await(() -> shown(a, R.id.lyt5));
        assertTrue(sentSince(mark, "PUT v1/api/patients/assign-doctor"));
    }
}
