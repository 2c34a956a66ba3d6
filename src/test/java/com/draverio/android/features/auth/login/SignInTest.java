/*
 * Checks AuthActivity's sign-in page under Robolectric: email and password, phone with an SMS
 * code, the form's rules, and the Google and Facebook buttons. Every test starts from openSignIn,
 * which makes sure the shared account exists on StubServer, opens AuthActivity on its sign-in page
 * and picks the email form; the phone test switches away from that form. Outcomes are read from
 * the dialog shown, the next activity recorded by the shadow, AppState's stored user and auth
 * header, and StubServer's request log. The social tests follow only the intents those SDKs start.
 */
package com.draverio.android.features.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Constants;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.auth.model.SignUpModel;
import com.draverio.android.features.auth.verification.VerificationFragment;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.facebook.CustomTabMainActivity;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * One account shared by every test in the class; openSignIn creates it at most once.
     */
    private static final String EMAIL = "sara.signin@example.com";
    private AuthActivity auth;

    @Before
    public void openSignIn() throws Exception {
        // Loads the app's Remote Config defaults from XML, so the flags the auth screens read have
        // values.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults);
        // Signs up only while StubServer lists no notifications for this email, which the test
        // treats as the account not yet existing. Later tests then reuse the account instead of
        // signing it up twice.
        if (StubServer.get().userList(EMAIL, "notifications").isEmpty())
            Network.getAuthServices().signUp(new SignUpModel("Sara Signin", EMAIL, "Secret#123", "Secret#123", null,
                    "+974", "55100003", true, null)).execute();
        // OnboardingNewActivity's "sign in" button: AuthActivity.start(context, true).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra(Constants.EXTRAS.LAUNCH_SIGN_IN, true);
        // setup() takes the activity through create, start and resume; the idle then lets the
        // page's fragment attach before the check.
        auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth.getActiveFragment() instanceof SignInFragment);
        // Selects the email form, which the signIn helper fills.
        auth.findViewById(R.id.btnByEmail).performClick();
    }

    /**
     * Fills the email form and taps sign in, without waiting for anything; each caller decides
     * what to wait on.
     */
    private void signIn(String email, String password) {
        ((TextView) auth.findViewById(R.id.etEmailPhone)).setText(email);
        ((TextView) auth.findViewById(R.id.etPassword)).setText(password);
        auth.findViewById(R.id.btnSignIn).performClick();
    }

    /** Email and password: the wait dialog shows while the server answers, then Home opens. */
    @Test
    public void signInWithEmailAndPassword() throws Exception {
        signIn(EMAIL, "Secret#123");
        // Checked right after the tap, before the server's answer is handled, so the wait dialog
        // must already be showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The user info is fetched one second after the tokens arrive.
        TestSession.await(() -> {
            // Each check advances the main looper by 200 ms, so the delayed fetch runs and the
            // Home start appears.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(auth).peekNextStartedActivity() != null;
        });
        assertEquals(HomeActivity.class.getName(), shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
        // The wait dialog is closed again by the time Home starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(EMAIL, AppState.getUserInfo().getPatient().getEmail());
        // The stored header carries the token the server returned, under the Bearer scheme.
        assertTrue(AppState.getAuthHeader().startsWith("Bearer "));
    }

    /** A wrong password is refused with the server's message; nothing is stored. */
    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        signIn(EMAIL, "Wrong#999");
        // Waits for an AlertDialog; the wait dialog is of another class and cannot match.
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("The password is wrong", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        // After a refused sign-in, AppState has no user and an empty header, and no activity was
        // started.
        assertNull(AppState.getUserInfo());
        assertEquals("", AppState.getAuthHeader());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** The form refuses a malformed email and a short password before any call. */
    @Test
    public void formRules() {
        // The request log size before the bad input; the same size afterwards means the form sent
        // nothing.
        int calls = StubServer.get().log.size();
        signIn("sara.example.com", "Secret#123");
        // The email error is set on the TextInputLayout, while the short-password error below is
        // set on the EditText itself, so each is read where the page puts it.
        assertEquals(auth.getString(R.string.email_invalid), ((TextInputLayout) auth.findViewById(R.id.tilEmailPhone)).getError().toString());
        signIn(EMAIL, "abc");
        assertEquals("The password must have at least 6 characters.", ((TextView) auth.findViewById(R.id.etPassword)).getError().toString());
        assertEquals(calls, StubServer.get().log.size());
    }

    /** By phone, leaving the country code as the page starts (+974): the number is found and its SMS code asked for. */
    @Test
    public void signInWithPhoneNumber() throws Exception {
        auth.findViewById(R.id.btnByPhone).performClick();
        ((TextView) auth.findViewById(R.id.etPhoneNumber)).setText("55100003");
        // Waits for both the registration-date request and an enabled button before tapping.
        TestSession.await(() -> StubServer.get().log.contains("GET v1/api/registration-date") && auth.findViewById(R.id.btnSignIn).isEnabled());
        auth.findViewById(R.id.btnSignIn).performClick();
        TestSession.await(() -> auth.getActiveFragment() instanceof VerificationFragment);
        // The +974 left as the page starts, joined to 55100003, gives the +97455100003 shown.
        assertEquals("Enter the code we sent to +97455100003", ((TextView) auth.findViewById(R.id.verificationCodeText)).getText().toString());
    }

    /** The Google button opens Google's sign-in screen. */
    @Test
    public void googleButton() {
        auth.findViewById(R.id.loginGoogle).performClick();
        // Only the started intent is checked; Google's screen itself is not run.
        assertEquals(SignInHubActivity.class.getName(), shadowOf(auth).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The Facebook button opens Facebook's login, which sends the user on to Facebook's page (not reachable here). */
    @Test
    public void facebookButton() {
        auth.findViewById(R.id.loginFacebook).performClick();
        Intent login = shadowOf(auth).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // Follows the Facebook login one step further by building its activity from the captured
        // intent.
        ActivityController<FacebookActivity> facebook = Robolectric.buildActivity(FacebookActivity.class, login);
        // The caller is recorded before setup() so the activity has one when its creation runs, as
        // it would when started for a result.
        shadowOf(facebook.get()).setCallingActivity(auth.getComponentName());
        Intent tab = shadowOf(facebook.setup().get()).getNextStartedActivity();
        ActivityController<CustomTabMainActivity> browser = Robolectric.buildActivity(CustomTabMainActivity.class, tab);
        shadowOf(browser.get()).setCallingActivity(facebook.get().getComponentName());
        // The custom tab activity in turn starts a view of the OAuth dialog page; only the start
        // of that URL is checked.
        Intent page = shadowOf(browser.setup().get()).getNextStartedActivity();
        assertTrue(page.getDataString().startsWith("https://m.facebook.com/v16.0/dialog/oauth?"));
    }
}
