package com.draverio.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draverio.android.app.AppState;
import com.draverio.android.features.auth.model.SignInModel;
import com.draverio.android.features.auth.model.SignUpModel;
import com.draverio.android.model.Auth;
import com.draverio.android.network.Network;

import java.util.function.BooleanSupplier;

/**
 * For the tests of jobs behind the sign-in: a user signed up on the server stand-in, signed in, and stored
 * the way the app stores a signed-in user (its own services and AppState).
 */
public final class TestSession {
    private TestSession() {}

    /** Signs up a new user with this email and password "Secret#123", signs in and stores the session. */
    public static void signIn(String email) throws Exception {
        Network.getAuthServices().signUp(new SignUpModel("Test User", email, "Secret#123", "Secret#123", null,
                "+974", "5" + Math.abs(email.hashCode() % 10000000), true, null)).execute();
        Auth auth = Network.getAuthServices().signIn(new SignInModel(email, "Secret#123")).execute().body();
        AppState.updateAuth(auth);
        AppState.updateUserInfo(Network.getAuthServices().getUserInfo().execute().body());
    }

    /**
     * Runs the main looper until the condition holds (the server's answers arrive on other threads and are
     * handed to the main thread); fails after 20 s, which leaves room on a busy machine for the app's own
     * real-time timers, such as the plan screen's 7.7 s animation.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 20 s");
            Thread.sleep(20);
        }
    }
}
