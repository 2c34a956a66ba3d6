/*
 * Helpers shared by the verification tests. resend forces the fragment's countdown to its end,
 * taps resend and finds the code StubServer recorded for a phone; type puts a code into the six
 * boxes.
 */
package com.draverio.android.features.auth.verification;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.auth.AuthViewModel;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * For the auth tests: on the verification screen the SMS code comes from the server once the user taps
 * "resend" (phone sign-in through Firebase is not available on this host). The 30-second countdown
 * before "resend" is enabled is run down by the fragment's own timer, from its last second.
 */
public final class Otp {
    private Otp() {}

    /** Taps "resend" when the countdown ends and returns the code the server sent to the phone. */
    public static String resend(FragmentActivity activity, String phone) throws Exception {
        VerificationFragment f = (VerificationFragment) activity.getSupportFragmentManager().findFragmentByTag("VerificationFragment");
        // A count of 1 leaves a single tick of the fragment's own timer before resend is enabled.
        f.currentSeconds = 1;
        TestSession.await(() -> f.getView().findViewById(R.id.tvResendCode).isEnabled());
        f.getView().findViewById(R.id.tvResendCode).performClick();
        AuthViewModel vm = new ViewModelProvider(activity).get(AuthViewModel.class);
        // Waits until the view model holds a code from the resend, so StubServer's otp list
        // already has the entry.
        TestSession.await(() -> vm.getTwilioCode() != null);
        List<JsonObject> sent = StubServer.get().shared("otp");
        // Scans from the newest entry backwards, so the latest code for the phone wins. With no
        // match the index drops below 0 and get throws, failing the test.
        for (int i = sent.size() - 1; ; i--)
            if (phone.equals(sent.get(i).get("phone").getAsString())) return sent.get(i).get("code").getAsString();
    }

    /** Types the code into the six boxes (the last one submits it). */
    public static void type(FragmentActivity activity, String code) {
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};
        // Each box gets one character. A code shorter than 6 makes substring throw, and any
        // characters past the sixth are ignored.
        for (int i = 0; i < 6; i++) ((EditText) activity.findViewById(boxes[i])).setText(code.substring(i, i + 1));
    }
}
