/*
 * Robolectric tests for the home dashboard, with helpers that PlansTest reuses. A test signs in
 * and may post survey answers, so the server has a profile and plan. startHome then saves the
 * profile and plan into AppState before building HomeActivity. Assertions wait through
 * TestSession.await because the screen fills from several network answers in no fixed order. log
 * snapshots StubServer's request log under its lock, and started or clearNextStartedActivities
 * skips screens that other answers open meanwhile.
 */
package com.draverio.android.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.food.FoodActivity;
import com.draverio.android.features.onboardingSubscription.OnboardingSubscriptionActivity;
import com.draverio.android.features.survey.GettingStartedActivity;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The home dashboard (HomeActivity and its home tab). */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    /** Signs in a user whose survey answers (gender, diabetes type) are on the server. */
    public static void signInWithProfile(String email) throws Exception {
        TestSession.signIn(email);
        PartialPlanRequestModel answers = new PartialPlanRequestModel();
        answers.setGender("FEMALE");
        answers.setDiabetesType("TYPE_2");
        answers.setWeight(70);
        answers.setWeightUnit("KG");
        // Only the request's effect on the server matters here; the response body is dropped.
        Network.getPatientServices().getFullPlan(answers).execute();
    }

    /**
     * Starts the home screen as HomeActivity.start does, with the profile and current plan stored as an earlier
     * visit of the home screen stores them (the home tab's weekly stats and weekly plan card need them; on a first
     * visit they race their downloads).
     */
    public static HomeActivity startHome() throws Exception {
        // execute() blocks, so both values are in AppState before setup() creates the activity.
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        AppState.saveCurrentPlan(Network.getPatientServices().getCurrentPlan().execute().body());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void dashboardShowsTheDayAndOpensAGoal() throws Exception {
        signInWithProfile("home@example.com");
        HomeActivity home = startHome();
        RecyclerView goals = home.findViewById(R.id.recyclerView);
        TextView hi = home.findViewById(R.id.tvHi);
        ViewGroup weekly = home.findViewById(R.id.lytSelectedGoalsList);
        // The goal grid and the weekly list fill from separate answers, so the test waits for both
        // before reading either.
        TestSession.await(() -> goals.getAdapter() != null && goals.getAdapter().getItemCount() > 0 && weekly.getChildCount() > 0);
        // the greeting is set when the day's summary, counters or weather arrive; between midnight and 6 it has no comma
        TestSession.await(() -> hi.getText().toString().endsWith(" Test"));
        assertTrue(hi.getText().toString().endsWith(" Test"));
        assertEquals(home.getString(R.string.welcome_to_week_x, "1"), ((TextView) home.findViewById(R.id.tvWeekNo)).getText().toString());
        // this week's actions come from the plan on the server
        assertEquals("Eat vegetables with two meals a day", ((TextView) weekly.getChildAt(0).findViewById(R.id.tvInstruction)).getText().toString());
        // ticking this week's action marks it done on the server
        weekly.getChildAt(0).findViewById(R.id.ivCheck).performClick();
        // the stand-in logs a request before it stores what it was sent
        TestSession.await(() -> log().contains("POST v1/api/weekly-goals/instructions") && firstInstructionStatus() == 2);
        assertEquals(2, firstInstructionStatus());
        // One snapshot is taken so both contains checks read the same list.
        List<String> log = log();
        assertTrue(log.contains("GET v1/api/patients/status"));
        assertTrue(log.contains("GET v1/api/weekly-goals/instructions"));

        // Tiles are found by title rather than by position. If no bound tile is titled Food, food
        // stays null and the click throws.
        View food = null;
        for (int i = 0; i < goals.getChildCount(); i++)
            if (((TextView) goals.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals("Food")) food = goals.getChildAt(i);
        // Screens that other answers may already have started are cleared, so the intent read next
        // is the one this click starts.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        food.performClick();
        assertEquals(FoodActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePageShowsNoLayoutPlaceholders() throws Exception {
        signInWithProfile("home-words@example.com");
        HomeActivity home = startHome();
        TextView weekly = home.findViewById(R.id.lblWeeklyPlan);
        // The label is only read once it is shown and filled, so the text check runs after the
        // data has bound rather than against the bare layout.
        TestSession.await(() -> weekly.isShown() && weekly.getText().length() > 0);
        assertEquals(home.getString(R.string.welcome_to_week_x, "1"), weekly.getText().toString());
        List<String> shown = new java.util.ArrayList<>();
        collectShownTexts(home.getWindow().getDecorView(), shown);
        for (String word : new String[]{"Banner", "Heading steps", "Premium description", "Title what to do", "Content what to do", "Striked cost a"})
            assertFalse(word, shown.contains(word));
    }

    /**
     * Adds the text of every TextView in the tree that isShown, meaning it and all its ancestors
     * are visible. Hidden groups are still walked, but nothing below them counts, because isShown
     * is false for their children too.
     */
    static void collectShownTexts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectShownTexts(((ViewGroup) view).getChildAt(i), into);
    }

    @Test
    public void activityCardShowsTodaysStepsAgainstTheTarget() throws Exception {
        signInWithProfile("home-steps@example.com"); // no activity level: 5,000 steps a day
        // 42.5 in hundreds is 4,250 steps, and 4,250 / 5,000 gives the 85% awaited on the Activity
        // tile.
        LoggableReading steps = new LoggableReading(42.5, Unit.MINUTES, 35, 2); // 4,250 steps, in hundreds as readings hold them
        steps.setReadingTimestamp(System.currentTimeMillis());
        Network.getPatientServices().updateSteps(steps).execute();
        HomeActivity home = startHome();
        RecyclerView tiles = home.findViewById(R.id.recyclerViewGrid);
        TestSession.await(() -> tile(tiles, "Activity") != null
                && "85%".equals(((TextView) tile(tiles, "Activity").findViewById(R.id.tvPercentageProgress)).getText().toString()));
        // the last-reading line belongs to the reading tiles only
        assertFalse(tile(tiles, "Activity").findViewById(R.id.tvLastReading).isShown());
    }

    /**
     * Returns the first bound child whose tvTitle equals title, or null. Only children currently
     * laid out are searched, so a tile scrolled off screen is not found.
     */
    static View tile(RecyclerView tiles, String title) {
        for (int i = 0; i < tiles.getChildCount(); i++)
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString().equals(title)) return tiles.getChildAt(i);
        return null;
    }

    /**
     * Reads the status of the first instruction of the first weekly goal straight from the server.
     * IOException is rethrown as AssertionError, so the method can be called inside lambdas
     * without declaring it.
     */
    static int firstInstructionStatus() {
        try {
            return Network.getPatientServices().getWeeklyGoals().execute().body().get(0).getWeeklyInstructions().get(0).getStatus();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Copies StubServer's log while holding the list's monitor, so the copy is never taken midway
     * through an add made under that lock. Callers then search the copy freely.
     */
    static List<String> log() {
        synchronized (StubServer.get().log) {
            return new java.util.ArrayList<>(StubServer.get().log);
        }
    }

    /**
     * The intent that started cls since the last look, or null; the other screens started meanwhile (the shop, opened
     * by a late answer of the home screen, may come before or after it) are passed over.
     */
    public static Intent started(Application app, Class<?> cls) {
        // Each getNextStartedActivity call removes the intent it returns. Intents that do not
        // match are therefore gone for good, and a second call for the same class returns null.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return i;
        return null;
    }

    @Test
    public void newUserIsSentToGettingStartedAndCoachTabNeedsASubscription() throws Exception {
        TestSession.signIn("home-new@example.com");
        HomeActivity home = startHome();
        Application app = home.getApplication();
        // the products screen, opened by another answer, may come first
        TestSession.await(() -> started(app, GettingStartedActivity.class) != null);
        shadowOf(app).clearNextStartedActivities();
        ViewGroup tabs = home.findViewById(R.id.bottomTabs);
        // For this user without a subscription, the fourth bottom tab starts
        // OnboardingSubscriptionActivity.
        tabs.getChildAt(3).performClick();
        assertEquals(OnboardingSubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the notifications bell opens the inbox tab
        home.findViewById(R.id.ivNotifications).performClick();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
    }
}
