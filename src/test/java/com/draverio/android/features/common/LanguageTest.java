package com.draverio.android.features.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.data.Preferences;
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

/** Job 31: switching the app's language, and the settings the home screen sends. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    @After
    public void backToEnglish() {
        LocaleManager.setLocale("en");
    }

    @Test
    public void arabicIsChosenAndServerTextsFollow() throws Exception {
        HomeDashboardTest.signInWithProfile("language@example.com");
        Application app = RuntimeEnvironment.getApplication();
        LanguageActivity lang = Robolectric.buildActivity(LanguageActivity.class, new Intent(app, LanguageActivity.class)).setup().get();
        assertEquals(lang.getString(R.string.language_txt), ((TextView) lang.findViewById(R.id.tvTitle)).getText().toString());
        View english = find(lang.getWindow().getDecorView(), "English"), arabic = find(lang.getWindow().getDecorView(), "عربى");
        english.performClick(); // already English: nothing happens
        assertFalse(lang.isFinishing());
        arabic.performClick();
        assertTrue(LocaleManager.isRTL());
        assertEquals("ar", Preferences.getString(LocaleManager.KEY_PREFERRED_LANGUAGE));
        // the screen is started again under the new language
        assertTrue(lang.isFinishing());
        assertEquals(LanguageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LanguageActivity again = Robolectric.buildActivity(LanguageActivity.class, new Intent(app, LanguageActivity.class)).setup().get();
        again.onBackPressed();
        Intent homeIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeIntent.getComponent().getClassName());
        HomeActivity home = HomeDashboardTest.startHome();
        ViewGroup weekly = home.findViewById(R.id.lytSelectedGoalsList);
        TestSession.await(() -> weekly.getChildCount() > 0);
        assertEquals("تناول الخضار مع وجبتين يومياً", ((TextView) weekly.getChildAt(0).findViewById(R.id.tvInstruction)).getText().toString());
        // the home screen sends the patient's settings (the devices it reads from)
        assertTrue(StubServer.get().log.contains("PUT v1/api/patients/current/settings"));
    }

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
