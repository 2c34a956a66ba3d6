/*
 * Drives the consent screen through Robolectric against the stub server. The open helper signs a
 * user in, stores their profile and builds ConsentActivity, and each test then fills or ticks the
 * form and presses btnConsent. The first test expects the form prefilled from the profile, a
 * HomeActivity launch, and a consent record on the server holding the profile's name and phone.
 * The second test walks the field checks one error at a time and ends with the terms unticked,
 * where nothing may be stored or started.
 */
package com.draverio.android.features.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * The profile is saved before setup() creates the activity, because the first test reads the
     * prefilled fields right after open returns.
     */
    static ConsentActivity open(String email) throws Exception {
        TestSession.signIn(email);
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body()); // as Home does
        return Robolectric.buildActivity(ConsentActivity.class, new Intent()).setup().get();
    }

    @Test
    public void signsConsentWithProfileDetails() throws Exception {
        ConsentActivity a = open("consent@example.com");
        assertEquals("Test User", ((EditText) a.findViewById(R.id.etName)).getText().toString());
        assertEquals("consent@example.com", ((EditText) a.findViewById(R.id.etEmail)).getText().toString());
        assertEquals("+974", ((EditText) a.findViewById(R.id.etCountryCode)).getText().toString());
        ((CheckBox) a.findViewById(R.id.chValidInfo)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.chTerms)).setChecked(true);
        a.findViewById(R.id.btnConsent).performClick();

        // The launch of HomeActivity only shows up after the consent call has finished, so it is
        // awaited, and the stored record is read only after that.
        TestSession.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        List<JsonObject> stored = StubServer.get().userList("consent@example.com", "consents");
        assertEquals("Test User", stored.get(0).get("name").getAsString());
        // The phone is compared with the profile held in AppState rather than a literal, so the
        // check follows whatever number the stub profile carries.
        assertEquals(AppState.getProfile().getPhone(), stored.get(0).get("phone").getAsString());
    }

    @Test
    public void refusesInvalidDetailsAndUntickedTerms() throws Exception {
        ConsentActivity a = open("consent2@example.com");
        EditText name = a.findViewById(R.id.etName), email = a.findViewById(R.id.etEmail), phone = a.findViewById(R.id.etPhoneNumber);
        ((CheckBox) a.findViewById(R.id.chValidInfo)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.chTerms)).setChecked(true);

        // A two-letter name is expected to be rejected with invalid_name.
        name.setText("Al");
        a.findViewById(R.id.btnConsent).performClick();
        assertEquals(a.getString(R.string.invalid_name), name.getError());
        name.setText("Alia Test");
        email.setText("");
        phone.setText("");
        a.findViewById(R.id.btnConsent).performClick();
        // With email and phone both blank, the error checked here is the one on the phone field.
        assertEquals(a.getString(R.string.empty_mobile), phone.getError());
        email.setText("not-an-email");
        a.findViewById(R.id.btnConsent).performClick();
        assertEquals(a.getString(R.string.email_invalid), email.getError());
        // valid details, but the terms are not accepted
        email.setText("alia@example.com");
        ((CheckBox) a.findViewById(R.id.chTerms)).setChecked(false);
        a.findViewById(R.id.btnConsent).performClick();
        assertNull(email.getError());
        // The condition holds at once, so this is only a single pass through TestSession.await
        // before checking that no consent was stored and no screen was started.
        TestSession.await(() -> true);
        assertTrue(StubServer.get().userList("consent2@example.com", "consents").isEmpty());
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
