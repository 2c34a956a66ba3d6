/*
 * Drives the forgot-password and set-new-password flows end to end under Robolectric, against the
 * StubServer that the app's Network services reach. Accounts are created directly through
 * Network.getAuthServices(). AuthActivity is then opened either from its sign-in page or from a
 * reset link that carries the server's code, and the test types into its views and taps its
 * buttons. Results are checked three ways: the dialog or field error shown, the next activity
 * started, and whether StubServer then accepts the old or the new password. Views are read only
 * after the main looper is idled, because fragment changes are posted to it.
 */
package com.draverio.android.features.auth.forgotPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Constants;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.auth.model.SignInModel;
import com.draverio.android.features.auth.model.SignUpModel;
import com.draverio.android.features.auth.resetPassword.ResetPasswordFragment;
import com.draverio.android.features.common.SetNewPasswordActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Builds AuthActivity through its whole start-up and then runs the main looper dry, so the
     * fragment the intent asks for is attached before the caller reads getActiveFragment().
     */
    private static AuthActivity open(Intent intent) {
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return auth;
    }

    /** The link in the reset mail/SMS opens AuthActivity with the code (AuthViewModel.processIntent reads it). */
    private static Intent resetLink(String code) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://reset.example/?action=resetPassword&code=" + code))
                .setClass(RuntimeEnvironment.getApplication(), AuthActivity.class);
    }

    /**
     * Reads the message of the most recent dialog. It throws a NullPointerException if that dialog
     * has no android.R.id.message view, as with the wait dialog, so callers first wait for an
     * AlertDialog.
     */
    private static String alertText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Any view under root with that id is cast to TextView, so this also works for the EditText
     * fields used here.
     */
    private static void set(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Calls StubServer directly, outside the UI, and reports only whether the HTTP answer was a
     * 2xx. It is used to prove which password the server now holds.
     */
    private static boolean signsIn(String login, String password) throws Exception {
        return Network.getAuthServices().signIn(new SignInModel(login, password)).execute().isSuccessful();
    }

    /** Forgot password on the sign-in page; the code the server sends opens the reset page; the new password signs in. */
    @Test
    public void resetForgottenPassword() throws Exception {
        // The account is made over the network rather than through the sign-up screens, so this
        // test exercises only the reset pages.
        Network.getAuthServices().signUp(new SignUpModel("Nora Forgot", "nora.forgot@example.com", "Secret#123", "Secret#123",
                null, "+974", "55100006", true, null)).execute();
        AuthActivity signIn = open(new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class)
                .putExtra(Constants.EXTRAS.LAUNCH_SIGN_IN, true));
        // The sign-in page's link swaps in ForgotPasswordFragment, and its view exists only after
        // the idle.
        signIn.findViewById(R.id.btnForgotPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View forgot = signIn.getActiveFragment().getView();
        assertTrue(signIn.getActiveFragment() instanceof ForgotPasswordFragment);
        set(forgot, R.id.etEmailPhone, "nora.forgot@example.com");
        // The same id also names the submit button on the forgot page, which is why it is looked
        // up under that fragment's view.
        forgot.findViewById(R.id.btnForgotPassword).performClick();
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals(signIn.getString(R.string.link_sent_to_email_phone), alertText());

        // Takes the code the server issued for this account from StubServer's stored codes (the
        // first one in its list), as if read from the mail.
        String code = StubServer.get().userList("nora.forgot@example.com", "codes").get(0).get("code").getAsString();
        AuthActivity reset = open(resetLink(code));
        assertTrue(reset.getActiveFragment() instanceof ResetPasswordFragment);
        View page = reset.getActiveFragment().getView();
        // Typing starts only once the code has been checked with the server and the wait dialog is
        // gone, so the page's own checks are what is under test.
        TestSession.await(() -> StubServer.get().log.contains("GET v1/api/codes/validation") && !ShadowDialog.getLatestDialog().isShowing());
        set(page, R.id.etPassword, "abc");
        set(page, R.id.etConfirmPassword, "abc");
        page.findViewById(R.id.btnResetPassword).performClick();
        // "abc" has 3 characters, fewer than the 6 required, so the length rule sets its error on
        // tilPassword.
        assertEquals("The password must have at least 6 characters.", ((TextInputLayout) page.findViewById(R.id.tilPassword)).getError().toString());
        set(page, R.id.etPassword, "Renewed#77");
        set(page, R.id.etConfirmPassword, "Renewed#78");
        page.findViewById(R.id.btnResetPassword).performClick();
        // The two fields now differ in their last character, so the length rule passes and the
        // match rule sets its error on the confirm field.
        assertEquals(reset.getString(R.string.confirm_password_error), ((TextInputLayout) page.findViewById(R.id.tilConfirmPassword)).getError().toString());
        set(page, R.id.etConfirmPassword, "Renewed#77");
        page.findViewById(R.id.btnResetPassword).performClick();

        // Each check of the condition advances the main looper by 200 ms, letting delayed posts
        // run until an activity start shows up.
        TestSession.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(reset).peekNextStartedActivity() != null;
        });
        assertEquals(HomeActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        assertEquals("nora.forgot@example.com", AppState.getUserInfo().getPatient().getEmail());
        // The server now accepts Renewed#77 and refuses the old Secret#123, so the reset changed
        // the stored password rather than only signing in.
        assertTrue(signsIn("nora.forgot@example.com", "Renewed#77"));
        assertFalse(signsIn("nora.forgot@example.com", "Secret#123"));
    }

    /** A code the server does not know: its message, and the forgot-password page instead; an unknown email: the server's message. */
    @Test
    public void badCodeAndUnknownEmail() throws Exception {
        // 999999x is a code StubServer never issued, so the validation call is refused.
        AuthActivity reset = open(resetLink("999999x"));
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("The code is not valid", alertText());
        // The switch to the forgot page comes after the alert is shown, hence the extra idle
        // before the fragment is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reset.getActiveFragment() instanceof ForgotPasswordFragment);

        View forgot = reset.getActiveFragment().getView();
        set(forgot, R.id.etEmailPhone, "nobody.here@example.com");
        forgot.findViewById(R.id.btnForgotPassword).performClick();
        // the wait dialog is the latest one until the answer comes: it has no message view
        TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && alertText().startsWith("No account"));
        assertEquals("No account was found for this email or phone number", alertText());
    }

    /** Set new password (asked of a signed-in user from Home): a short one is refused; a good one is kept and signs in again. */
    @Test
    public void setNewPasswordWhenSignedIn() throws Exception {
        TestSession.signIn("layla.newpw@example.com");
        // Built right after TestSession.signIn, so the screen runs with a signed-in session.
        SetNewPasswordActivity screen = Robolectric.buildActivity(SetNewPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetNewPasswordActivity.class)).setup().get();
        set(screen.getWindow().getDecorView(), R.id.etPassword, "abc");
        // Only the password field is filled on this screen; "abc" is refused for length before
        // anything is sent.
        screen.findViewById(R.id.btnResetPassword).performClick();
        assertEquals("The password must have at least 6 characters.", ((TextInputLayout) screen.findViewById(R.id.tilPassword)).getError().toString());

        set(screen.getWindow().getDecorView(), R.id.etPassword, "Fresh#2024");
        screen.findViewById(R.id.btnResetPassword).performClick();
        // A successful save starts AuthActivity, and the screen then finishes itself.
        TestSession.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AuthActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(signsIn("layla.newpw@example.com", "Fresh#2024"));
    }
}
