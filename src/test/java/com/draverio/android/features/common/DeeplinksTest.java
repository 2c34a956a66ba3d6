/*
 * Tests how DeeplinksActivity routes app links. open() resolves a link the way the system does and
 * starts the screen with that intent. next() checks that the screen closes and returns the class
 * it started, or null. Routing depends on whether a user is signed in, on the plan and on the page
 * name in the link; a kept link arrives as an extra instead. The EMAIL page keeps the screen open
 * with a dialog, whose input field input() and find() locate, and saves the address in Firestore.
 */
package com.draverio.android.features.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.food.FoodActivity;
import com.draverio.android.features.medication.MedicationActivity;
import com.draverio.android.features.onboardingSubscription.NewOnboardingSubscriptionActivity;
import com.draverio.android.features.splash.SplashActivity;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeeplinksTest {

    /** Opens a link as the phone does: the link's intent goes to the activity that the manifest names for it. */
    static DeeplinksActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The package manager picks the manifest activity for a browsable VIEW intent; if none
        // matched, resolveActivity would give null and this line would throw.
        view.setComponent(new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo.name));
        return Robolectric.buildActivity(DeeplinksActivity.class, view).setup().get();
    }

    static String next(String link) {
        DeeplinksActivity a = open(link);
        assertTrue(a.isFinishing());
        Intent started = shadowOf(a).getNextStartedActivity();
        // Null when the screen started nothing, as for a link the plan does not allow.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        // A signed-out user is sent to the splash screen.
        assertEquals(SplashActivity.class.getName(), next("draverio://deeplink/LOG_FOOD")); // signed out
        TestSession.signIn("links@example.com");
        // The lowercase log_food still opens the food screen.
        assertEquals(FoodActivity.class.getName(), next("draverio://deeplink/log_food"));
        assertEquals(MedicationActivity.class.getName(), next("draverio://deeplink/MEDICATION"));
        // An unknown page falls back to the splash screen.
        assertEquals(SplashActivity.class.getName(), next("draverio://deeplink/NO_SUCH_PAGE"));
    }

    @Test
    public void linksFollowThePlanAndTheOrganisation() throws Exception {
        TestSession.signIn("links-b2b@example.com");
        // Blood glucose logging only opens for a plan with that goal.
        assertNull(next("draverio://deeplink/LOG_BGL"));
        DeeplinksActivity a = open("draverio://deeplink/LINK_B2B_ACME");
        // The text after LINK_B2B_ is passed on as the B2B_CLIENT extra of the subscription
        // onboarding screen.
        Intent b2b = shadowOf(a).getNextStartedActivity();
        assertEquals(NewOnboardingSubscriptionActivity.class.getName(), b2b.getComponent().getClassName());
        assertEquals("ACME", b2b.getStringExtra("B2B_CLIENT"));
    }

    /** A link kept from before the sign-in goes in as the home screen hands it over, as an extra, and closes too. */
    @Test
    public void aKeptLinkOpensItsScreenAndCloses() throws Exception {
        TestSession.signIn("links-kept@example.com");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // start wraps the link for DeeplinksActivity; the intent it starts is taken from the
        // starting activity's shadow and used to build the screen.
        DeeplinksActivity.start(home, "https://draverio.app.link/MEDICATION");
        Intent kept = shadowOf(home).getNextStartedActivity();
        DeeplinksActivity a = Robolectric.buildActivity(DeeplinksActivity.class, kept).setup().get();
        assertEquals(MedicationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /**
     * Returns the first EditText in the dialog's view tree, or null.
     */
    static EditText input(Dialog d) {
        return find(d.getWindow().getDecorView());
    }

    static EditText find(View v) {
        if (v instanceof EditText e) return e;
        // Depth-first: the first child subtree that holds an EditText decides the result.
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) if (find(g.getChildAt(i)) != null) return find(g.getChildAt(i));
        return null;
    }

    @Test
    public void emailLinkAsksForAnEmailAndKeepsIt() throws Exception {
        TestSession.signIn("links-email@example.com");
        DeeplinksActivity a = open("draverio://deeplink/EMAIL");
        // The EMAIL page stays open and asks for an address in a dialog.
        assertFalse(a.isFinishing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        input(d).setText("not an email");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.await(() -> ShadowToast.getLatestToast() != null);
        // A bad address gives the failure toast and a fresh dialog that keeps the typed text.
        assertEquals("Could not add your email. Please try again.", ShadowToast.getTextOfLatestToast());

        d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("not an email", input(d).getText().toString());
        input(d).setText("work@acme.example");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A valid address closes the screen and is confirmed with a toast.
        TestSession.await(a::isFinishing);
        assertEquals("Your email has been added.", ShadowToast.getTextOfLatestToast());
        // The address is kept in Firestore's email_subscription collection, in a document named by
        // the patient id.
        assertEquals("work@acme.example", FirebaseFirestore.getInstance().collection("email_subscription")
                .document(String.valueOf(AppState.getPatientId())).get().getResult().get("email"));
    }
}
