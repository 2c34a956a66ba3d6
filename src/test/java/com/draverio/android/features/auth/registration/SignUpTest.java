/*
 * Walks AuthActivity's sign-up page under Robolectric: the phone form followed by SMS
 * verification, the social buttons, the form's rules and the answer for a phone that already has
 * an account. Each test opens a fresh AuthActivity through an ActivityController kept in a field,
 * so close() can take it down and stop the verification timer. The fill helper always submits the
 * phone form with the country code left at its start value. The SMS code comes from Otp, which
 * taps resend and reads what StubServer sent. Outcomes are read from the started Home intent,
 * AppState's user, field errors and toasts.
 */
package com.draverio.android.features.auth.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.auth.verification.Otp;
import com.draverio.android.features.auth.verification.VerificationFragment;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.auth.model.SignUpModel;
import com.draverio.android.network.Network;
import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * Kept so close() can destroy the same activity; it is null only if openSignUp failed before
     * building it.
     */
    private ActivityController<AuthActivity> screen;
    private AuthActivity auth;

    /** Closing the screen also stops the verification page's countdown timer. */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    @Before
    public void openSignUp() {
        // As SplashActivity does at the app's start: the in-app Remote Config defaults (OTP on).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults);
        // OnboardingNewActivity's "create account" starts AuthActivity this way; its first page is sign-up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setup() runs create, start and resume before the page is touched.
        screen = Robolectric.buildActivity(AuthActivity.class, intent).setup();
        auth = screen.get();
        auth.findViewById(R.id.btnWithoutCode).performClick();
    }

    /** The form as the page starts: the country code field (+974 and its flag) is left as it is. */
    private void fill(String name, String email, String phone, boolean terms) {
        // Switches to the phone form first so the fields below are the ones shown; the final tap
        // submits at once.
        auth.findViewById(R.id.signUpWithPhone).performClick();
        ((TextView) auth.findViewById(R.id.etName)).setText(name);
        ((TextView) auth.findViewById(R.id.etEmail)).setText(email);
        ((TextView) auth.findViewById(R.id.etPhoneNumber)).setText(phone);
        ((CheckBox) auth.findViewById(R.id.chTerms)).setChecked(terms);
        auth.findViewById(R.id.btnSignUp).performClick();
    }

    /** The form, then the phone's SMS code, creates the account on the server and opens Home. */
    @Test
    public void signUpWithPhoneVerification() throws Exception {
        // The flag view shows the flag_qa drawable, which matches the +974 that fill leaves in
        // place.
        assertEquals(R.drawable.flag_qa, shadowOf(((ImageView) auth.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());
        fill("Mona Salem", "mona.signup@example.com", "55100001", true);
        TestSession.await(() -> auth.getActiveFragment() instanceof VerificationFragment);
        assertEquals("Enter the code we sent to +97455100001", ((TextView) auth.findViewById(R.id.verificationCodeText)).getText().toString());

        // The code comes from StubServer after resend, and filling the sixth box submits it.
        Otp.type(auth, Otp.resend(auth, "+97455100001"));

        // Home's start carries JUST_SIGNED_UP under NAVIGATION, and AuthActivity finishes.
        TestSession.await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent home = shadowOf(auth).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("JUST_SIGNED_UP", home.getStringExtra("NAVIGATION"));
        assertTrue(auth.isFinishing());
        // What the server now holds for the new user, as the app read it back.
        assertEquals("mona.signup@example.com", AppState.getUserInfo().getPatient().getEmail());
        // The phone is stored as the country code and the number joined: +974 and 55100001 give
        // +97455100001.
        assertEquals("+97455100001", AppState.getUserInfo().getPatient().getPhone());
    }

    /** "Continue with Google" opens Google's sign-in screen; "Continue with Facebook" opens Facebook's login. */
    @Test
    public void googleAndFacebook() {
        auth.findViewById(R.id.socialG).performClick();
        // Each tap is checked only by the intent it starts for a result; neither SDK screen is
        // run.
        assertEquals(SignInHubActivity.class.getName(), shadowOf(auth).getNextStartedActivityForResult().intent.getComponent().getClassName());
        auth.findViewById(R.id.socialFB).performClick();
        assertEquals(FacebookActivity.class.getName(), shadowOf(auth).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The form refuses bad input before any call; a phone that already has an account gets no code. */
    @Test
    public void formRulesAndExistingPhone() throws Exception {
        // Al, 123 and the unchecked box each get their own error, all from one submit.
        fill("Al", "al@example.com", "123", false);
        assertEquals(auth.getString(R.string.invalid_name), ((TextView) auth.findViewById(R.id.etName)).getError().toString());
        assertEquals(auth.getString(R.string.phone_inavlid), ((TextView) auth.findViewById(R.id.etPhoneNumber)).getError().toString());
        assertEquals(View.VISIBLE, auth.findViewById(R.id.tvTermsError).getVisibility());

        // The phone 55100002 is registered beforehand over the network, so the form's later
        // attempt with it finds an existing account.
        Network.getAuthServices().signUp(new SignUpModel("Taken Phone", "taken.phone@example.com", "Secret#123", "Secret#123",
                null, "+974", "55100002", true, null)).execute();
        fill("Other Person", "other@example.com", "55100002", true);
        // The answer comes as a toast, and the page stays on SignUpFragment instead of moving to
        // verification.
        TestSession.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(auth.getString(R.string.user_already_exists), ShadowToast.getTextOfLatestToast());
        assertTrue(auth.getActiveFragment() instanceof SignUpFragment);
    }
}
