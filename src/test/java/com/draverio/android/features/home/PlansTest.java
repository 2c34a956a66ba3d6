/*
 * One long walk through the home screen's plans tab. It opens the weekly plan, answers its
 * diabetes question, checks a target, and checks the last-seen week saved on continue. It then
 * opens the health plan and meal plan screens in turn. Each child screen is built by hand from the
 * intent its card fired. The application's started list is cleared before each card click, because
 * answers arriving on the home screen can start other screens at any time.
 */
package com.draverio.android.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.mealplans.MealPlansActivity;
import com.draverio.android.features.myplan.MyPlanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's plans tab: the weekly plan (with its diabetes question), the health plan and meal plans. */
@RunWith(RobolectricTestRunner.class)
public class PlansTest {
    @Test
    public void weeklyPlanAsksForTheDiabetesTypeThenShowsTheTargets() throws Exception {
        TestSession.signIn("plans@example.com");
        HomeActivity home = HomeDashboardTest.startHome();
        Application app = home.getApplication();
        TestSession.await(() -> com.draverio.android.app.AppState.getCurrentPlan() != null);
        ((ViewGroup) home.findViewById(R.id.bottomTabs)).getChildAt(4).performClick();
        // The list is cleared after the tab click, so the next intent read is the one the weekly
        // card fires.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.cvWeeklyPlans).performClick();
        Intent weeklyIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(WeeklyPlanActivity.class.getName(), weeklyIntent.getComponent().getClassName());

        WeeklyPlanActivity weekly = Robolectric.buildActivity(WeeklyPlanActivity.class, weeklyIntent).setup().get();
        TextView title = weekly.findViewById(R.id.tvTitle);
        // The title binds after the week data loads; the expected text comes from the same string
        // resource with week 1.
        TestSession.await(() -> title.getText().length() > 0);
        assertEquals(weekly.getString(R.string.welcome_to_week_x, "1"), title.getText().toString());
        assertEquals(View.VISIBLE, weekly.findViewById(R.id.lytWithoutDiabetesView).getVisibility());
        weekly.findViewById(R.id.btnNext).performClick(); // nothing chosen: nothing sent
        ViewGroup question = weekly.findViewById(R.id.lytQuestions);
        ((RadioButton) ((ViewGroup) ((ViewGroup) question.getChildAt(0)).getChildAt(1)).getChildAt(1)).performClick(); // type 2
        // The radio reached above is option 1 inside child 1 of question row 0. With it checked,
        // Next has an answer to send.
        weekly.findViewById(R.id.btnNext).performClick();
        TestSession.await(() -> weekly.findViewById(R.id.lytWithDiabetesView).getVisibility() == View.VISIBLE);
        // the targets come with the week's stats, an answer of their own
        TextView bglReadings = weekly.findViewById(R.id.tvNoOfBGLReadings);
        TestSession.await(() -> bglReadings.getText().length() > 0);
        // The exact count comes from the server's stats answer, not from anything entered on the
        // form.
        assertEquals("14", bglReadings.getText().toString());
        weekly.findViewById(R.id.btnContinue).performClick();
        assertTrue(weekly.isFinishing());
        // Continue records week 1 as the last weekly plan seen.
        assertEquals(1, Preferences.getInt("LAST_SEEN_WEEKLY_PLAN"));

        // the health plan opens on its profile page (the home screen's answers may have started other screens meanwhile)
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.cvHealthPlans).performClick();
        Intent planIntent = shadowOf(app).getNextStartedActivity();
        MyPlanActivity plan = Robolectric.buildActivity(MyPlanActivity.class, planIntent).setup().get();
        TextView name = plan.findViewById(R.id.tvName);
        // The name fills in once the profile answer arrives, so await polls until it matches.
        TestSession.await(() -> name.getText().toString().equals("Test User"));

        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.cvMealPlans).performClick();
        Intent mealIntent = shadowOf(app).getNextStartedActivity();
        MealPlansActivity meals = Robolectric.buildActivity(MealPlansActivity.class, mealIntent).setup().get();
        shadowOf(app).clearNextStartedActivities();
        // The list is cleared just before this click, so the intent read next is the one the
        // request fires. That intent routes back to HomeActivity instead of opening a new screen.
        meals.findViewById(R.id.btnRequestMealPlan).performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("COACH", back.getStringExtra("NAVIGATION"));
        assertTrue(Preferences.getBoolean("REQUESTED_MEAL_PLAN"));
    }
}
