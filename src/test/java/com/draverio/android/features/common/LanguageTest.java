/*
 * Tests language switching. The language screen and the sign-in toolbar entry each restart their
 * screen under the new locale, and text and layout direction follow it, as do texts that come from
 * the server. The chosen language lives in LocaleManager and Preferences, so backToEnglish resets
 * it after each test. find() locates a view by its shown label, and switchLanguage() captures and
 * rebuilds the restarted sign-in screen.
 */
package com.draverio.android.features.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.common.Mapper;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.auth.AuthActivity;
import com.draverio.android.features.auth.login.SignInFragment;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.home.HomeDashboardTest;
import com.draverio.android.utils.LocaleManager;
import com.draverio.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switching the app's language, and the settings the home screen sends. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @After
    public void backToEnglish() {
        // Without this reset, a test that ends in Arabic would leave the next tests starting right
        // to left.
        LocaleManager.setLocale("en");
    }

    @Test
    public void arabicIsChosenAndServerTextsFollow() throws Exception {
        HomeDashboardTest.signInWithProfile("language@example.com");
        Application app = RuntimeEnvironment.getApplication();
        LanguageActivity lang = Robolectric.buildActivity(LanguageActivity.class, new Intent(app, LanguageActivity.class)).setup().get();
        assertEquals(lang.getString(R.string.language_txt), ((TextView) lang.findViewById(R.id.tvTitle)).getText().toString());
        // Both entries are found by their label text in the screen's view tree.
        View english = find(lang.getWindow().getDecorView(), "English"), arabic = find(lang.getWindow().getDecorView(), "عربى");
        english.performClick(); // already English: nothing happens
        assertFalse(lang.isFinishing());
        arabic.performClick();
        // Picking Arabic sets a right-to-left locale and stores "ar" as the preferred language.
        assertTrue(LocaleManager.isRTL());
        assertEquals("ar", Preferences.getString(LocaleManager.KEY_PREFERRED_LANGUAGE));
        // the screen is started again under the new language
        assertTrue(lang.isFinishing());
        // The new LanguageActivity is read from the application's queue of started activities.
        assertEquals(LanguageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class, new Intent(app, LanguageActivity.class)).setup().get();
        // Back from the language screen goes on to HomeActivity.
        again.onBackPressed();
        Intent homeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        // Home screen content now comes back in Arabic: the first weekly goal's instruction is the
        // server's Arabic text.
        HomeActivity home = HomeDashboardTest.startHome();
        ViewGroup weekly = home.findViewById(R.id.lytSelectedGoalsList);
        // The goal list fills after the plan loads, so the test waits for its first row.
        TestSession.await(() -> weekly.getChildCount() > 0);
        assertEquals("تناول الخضار مع وجبتين يومياً", ((TextView) weekly.getChildAt(0).findViewById(R.id.tvInstruction)).getText().toString());
        // the home screen sends the patient's settings (the devices it reads from), once its profile has come
        TestSession.await(() -> StubServer.get().log.contains("PUT v1/api/patients/current/settings"));
        assertTrue(StubServer.get().log.contains("PUT v1/api/patients/current/settings"));
    }

    /** The sign-in screen's Language entry restarts it in Arabic, right to left; the entry again brings English back. */
    @Test
    public void signInScreenSwitchesToArabicAndBack() {
        // OnboardingNewActivity's "sign in" button: AuthActivity.start(context, true).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra(Constants.EXTRAS.LAUNCH_SIGN_IN, true);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        // Idling the main looper lets the fragment transaction run, so the active fragment is the
        // sign-in one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth.getActiveFragment() instanceof SignInFragment);

        // The same entry toggles: the first switch gives Arabic, the second brings English back.
        auth = switchLanguage(auth);
        TextView title = auth.findViewById(R.id.tvSignIn);
        assertEquals("تسجيل الدخول", title.getText().toString());
        assertEquals("لم تسجل بعد؟", ((TextView) auth.findViewById(R.id.notRegistered)).getText().toString());
        assertEquals("اللغة", ((TextView) auth.findViewById(R.id.tvEndText)).getText().toString());
        // The layout direction turns right to left as well as the text.
        assertEquals(View.LAYOUT_DIRECTION_RTL, title.getLayoutDirection());

        auth = switchLanguage(auth);
        title = auth.findViewById(R.id.tvSignIn);
        assertEquals("Sign in", title.getText().toString());
        assertEquals("Not registered yet?", ((TextView) auth.findViewById(R.id.notRegistered)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_LTR, title.getLayoutDirection());
    }

    /** In Arabic the feet/inches label that the unit fields show is sent as its unit code. */
    @Test
    public void arabicFeetInchesLabelIsSentAsItsCode() {
        // Localizing FT_INCHES in Arabic gives its Arabic label, and Mapper.get maps that label
        // back to the code.
        LocaleManager.setLocale("ar");
        assertEquals("FT_INCHES", Mapper.get(Mapper.localize("FT_INCHES")));
    }

    /** Taps the toolbar's Language entry and opens the screen it starts again, still on sign-in. */
    private static AuthActivity switchLanguage(AuthActivity auth) {
        // Tapping the entry finishes the screen and starts it again; the new intent still opens on
        // sign-in, which the fragment check confirms.
        auth.findViewById(R.id.tvEndText).performClick();
        assertTrue(auth.isFinishing());
        Intent again = shadowOf(auth).getNextStartedActivity();
        AuthActivity next = Robolectric.buildActivity(AuthActivity.class, again).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.getActiveFragment() instanceof SignInFragment);
        return next;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; returns null
     * when none does.
     */
    static View find(View v, String text) {
        if (v instanceof TextView t && t.getText().toString().equals(text)) return t;
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
