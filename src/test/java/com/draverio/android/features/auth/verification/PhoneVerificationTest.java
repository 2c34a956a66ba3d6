/*
 * Covers the phone-update flow that a signed-in user reaches by deep link: GetPhoneNumberFragment
 * takes a number, VerificationFragment takes the SMS code, and on success Home opens. Each test
 * signs in, then opens AuthActivity with the DEEPLINK extra through a controller kept for close().
 * Numbers are typed with +974 set explicitly, codes come from Otp, and StubServer's notifications
 * list for the number shows whether it was stored.
 */
package com.draverio.android.features.auth.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.data.Constants;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.server.StubServer;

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
public class PhoneVerificationTest {
    private ActivityController<AuthActivity> screen;
    private AuthActivity auth;

    /** Closing the screen also stops the verification page's countdown timer. */
    @After
    public void close() {
        if (screen != null) screen.pause().stop().destroy();
    }

    /** A signed-in user follows the "PHONE_UPDATE" deep link (DeeplinksActivity: AuthActivity.start(context, "PHONE_UPDATE")). */
    private void openGetPhone(String email) throws Exception {
        // The session must exist before the activity is built, because the deep link is meant for
        // a signed-in user.
        TestSession.signIn(email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra(Constants.EXTRAS.DEEPLINK, "PHONE_UPDATE");
        screen = Robolectric.buildActivity(AuthActivity.class, intent).setup();
        auth = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth.getActiveFragment() instanceof GetPhoneNumberFragment);
    }

    /**
     * Sets the country code every time rather than relying on the field's start value.
     */
    private void enterPhone(String number) {
        ((TextView) auth.findViewById(R.id.etCountryCode)).setText("+974");
        ((TextView) auth.findViewById(R.id.etPhoneNumber)).setText(number);
        auth.findViewById(R.id.btnVerify).performClick();
    }

    /** The SMS code for the new number confirms it: the server keeps it as the user's phone and Home opens. */
    @Test
    public void verifyNewPhoneNumber() throws Exception {
        openGetPhone("omar.phone@example.com");
        TextView toolbarEnd = auth.findViewById(R.id.tvEndText);
        // The toolbar's end text reads Language on the phone page and is hidden once the
        // verification page shows.
        assertEquals("Language", toolbarEnd.getText().toString());
        enterPhone("55100004");
        TestSession.await(() -> auth.getActiveFragment() instanceof VerificationFragment);
        assertEquals(View.INVISIBLE, toolbarEnd.getVisibility());
        assertEquals("Enter the code we sent to +97455100004", ((TextView) auth.findViewById(R.id.verificationCodeText)).getText().toString());

        // Nothing is awaited after typing; Home's start is read straight away.
        Otp.type(auth, Otp.resend(auth, "+97455100004"));

        Intent home = shadowOf(auth).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The extra's default here is true, so this passes only if Home was given ASK_PHONE_NUMBER
        // as false.
        assertFalse(home.getBooleanExtra("ASK_PHONE_NUMBER", true));
        // the log has the request before the server has stored the number (and may have an earlier test's)
        TestSession.await(() -> !StubServer.get().userList("+97455100004", "notifications").isEmpty());
        assertFalse(StubServer.get().userList("+97455100004", "notifications").isEmpty());
    }

    /** A malformed number gets no code; a wrong code is refused and the boxes are cleared. */
    @Test
    public void badNumberAndWrongCode() throws Exception {
        openGetPhone("huda.phone@example.com");
        // 12 is refused on the page with a toast, and the page does not change.
        enterPhone("12");
        assertEquals(auth.getString(R.string.phone_inavlid), ShadowToast.getTextOfLatestToast());
        assertTrue(auth.getActiveFragment() instanceof GetPhoneNumberFragment);

        enterPhone("55100005");
        TestSession.await(() -> auth.getActiveFragment() instanceof VerificationFragment);
        String code = Otp.resend(auth, "+97455100005");
        // Picks a code sure to differ from the real one: if the sent code is 123456, 654321 is
        // typed; otherwise 123456 is typed.
        Otp.type(auth, code.equals("123456") ? "654321" : "123456");
        assertEquals(auth.getString(R.string.invalid_verification_code), ShadowToast.getTextOfLatestToast());
        // After the refusal the first box is empty, and Home was not started.
        assertEquals("", ((TextView) auth.findViewById(R.id.et1)).getText().toString());
        assertEquals(null, shadowOf(auth).getNextStartedActivity());
    }
}
