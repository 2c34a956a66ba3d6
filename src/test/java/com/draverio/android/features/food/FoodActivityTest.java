/*
 * Robolectric tests of the food log in FoodActivity and the food guide. `planUser` signs a user
 * in, requests a plan, and then stores the profile and current plan the server returns. `lunch`
 * optionally posts an earlier lunch through the app's own service call. Each test then drives the
 * screens through the Ui helpers and TestSession.await, and checks the user's "posts" list in
 * StubServer or the request log. Every test uses its own email, because StubServer keeps one list
 * per user.
 */
package com.draverio.android.features.food;

import static com.draverio.android.features.food.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.food.model.Food;
import com.draverio.android.features.food.model.FoodSearchQuery;
import com.draverio.android.features.food.model.MealPost;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Robolectric runs the activities and the main looper in the JVM, so clicks and looper time are
 * driven directly by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodActivityTest {
    /** A signed-in user with a plan (survey done), as the home screen leaves the app before it opens a feature. */
    static void planUser(String email) throws Exception {
        TestSession.signIn(email);
        // The plan is requested first, so the profile and current plan read next already reflect
        // it.
        Network.getPatientServices().getFullPlan(new PartialPlanRequestModel(1)).execute();
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        AppState.saveCurrentPlan(Network.getPatientServices().getCurrentPlan().execute().body());
    }

    /**
     * Opens the logged lunch, searches the library with "ric", adds Rice, and checks that the
     * existing post now holds it.
     */
    @Test
    public void addsALibraryFoodToTheLunch() throws Exception {
        String email = "food-library@example.com";
        planUser(email);
        lunch(System.currentTimeMillis(), "Soup at work", null);

        FoodActivity a = Ui.start(FoodActivity.class);
        TestSession.await(() -> row(a.findViewById(R.id.recyclerViewTrack), "Lunch") != null);
        row(a.findViewById(R.id.recyclerViewTrack), "Lunch").performClick();
        TestSession.await(() -> a.findViewById(R.id.tvAddMoreFood) != null);
        a.findViewById(R.id.tvAddMoreFood).performClick();
        TestSession.await(() -> a.findViewById(R.id.etSearch) != null);
        ((EditText) a.findViewById(R.id.etSearch)).setText("ric");
        TestSession.await(() -> row(a.findViewById(R.id.recyclerView), "Rice") != null);
        row(a.findViewById(R.id.recyclerView), "Rice").performClick();
        TestSession.await(() -> a.findViewById(R.id.tvItemName) != null);
        assertEquals("Rice", Ui.text(a, R.id.tvItemName));
        a.findViewById(R.id.tvNext).performClick();
        TestSession.await(() -> a.findViewById(R.id.etSearch) != null);
        // The first tvNext leaves the item screen for the search screen; this second one, on the
        // search screen, saves the meal.
        a.findViewById(R.id.tvNext).performClick();

        List<JsonObject> posts = StubServer.get().userList(email, "posts");
        // The stand-in writes the updated meal's fields one by one, the meals before the calories.
        TestSession.await(() -> posts.get(0).getAsJsonArray("meals").size() == 1 && posts.get(0).get("calories").getAsInt() == 130);
        JsonObject post = posts.get(0);
        assertEquals("Rice", post.getAsJsonArray("meals").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(130, post.get("calories").getAsInt());
        // Adding food updates the existing lunch post rather than creating a second one.
        assertEquals(1, posts.size());
    }

    /**
     * Picks the third size option on the open lunch and checks that the saved post carries LARGE.
     */
    @Test
    public void theMealIsSavedWithTheSizePickedForIt() throws Exception {
        String email = "food-size@example.com";
        planUser(email);
        lunch(System.currentTimeMillis(), "Soup at work", null);
        FoodActivity a = Ui.start(FoodActivity.class);
        TestSession.await(() -> row(a.findViewById(R.id.recyclerViewTrack), "Lunch") != null);
        List<String> log = StubServer.get().log;
        // Only requests logged after this index are checked, because the log holds requests from
        // earlier tests too.
        int sent = log.size();
        row(a.findViewById(R.id.recyclerViewTrack), "Lunch").performClick();
        // the log screen saves the meal as it opens; that save reaches the server before the one asserted below
        TestSession.await(() -> {
            // The log is read under its own lock, so appends made under that lock cannot change it
            // while the range is scanned.
            synchronized (log) {
                return log.subList(sent, log.size()).stream().anyMatch(l -> l.startsWith("PUT v3/api/patients/log-meal/"));
            }
        });
        ((ViewGroup) a.findViewById(R.id.lytMeals)).getChildAt(2).performClick(); // large
        Ui.returnTo(a);

        List<JsonObject> posts = StubServer.get().userList(email, "posts");
        // The save that the screen makes when it opens carries the old size; the wait passes only
        // once the later save has stored LARGE.
        TestSession.await(() -> "LARGE".equals(posts.get(0).get("mealSize").getAsString()));
        // Both saves went to the same post, so there is still one.
        assertEquals(1, posts.size());
    }

    /**
     * Changes the meal on the server, triggers a refresh that the server answers only after more
     * than a second, and checks that the screen shows the new text.
     */
    @Test
    public void aSlowRefreshShowsTheMealAsTheServerNowHasIt() throws Exception {
        String email = "food-refresh@example.com";
        planUser(email);
        lunch(System.currentTimeMillis(), "Soup at work", null);
        FoodActivity a = Ui.start(FoodActivity.class);
        TestSession.await(() -> row(a.findViewById(R.id.recyclerViewTrack), "Lunch") != null);
        row(a.findViewById(R.id.recyclerViewTrack), "Lunch").performClick();
        TestSession.await(() -> "Soup at work".equals(Ui.text(a, R.id.etDescription)));
        Ui.settle();

        List<JsonObject> posts = StubServer.get().userList(email, "posts");
        // the server holds the day's meals (and answers nothing about them) for more than a second of the app's clock
        synchronized (posts) {
            posts.get(0).addProperty("description", "Soup and bread");
            ((FoodLogFragment) a.getSupportFragmentManager().findFragmentByTag("FoodLogFragment")).refreshPage();
            // Moves the main looper's clock 1.5 s ahead while the reply is held back, so any timer
            // or timeout that ran out in that time has fired.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        }
        Ui.awaitWhileTimePasses(() -> "Soup and bread".equals(Ui.text(a, R.id.etDescription)));
        Ui.settle();
        // The server still has the new description, so the screen did not save its old text back
        // over it.
        assertEquals("Soup and bread", posts.get(0).get("description").getAsString());
    }

    /** A meal of the lunch slot on the given day, logged earlier (the app's own call). */
    static void lunch(long day, String description, Integer riceGrams) throws Exception {
        // Each meal posted here is MEDIUM and in the LUNCH slot; only the timestamp, description
        // and optional rice vary.
        MealPost meal = new MealPost("MEDIUM", description, "LUNCH");
        meal.setTimeStamp(day);
        // The library list starts empty, so a meal with no riceGrams has no food items.
        meal.setSelectedFoodLibraryItems(new ArrayList<>());
        if (riceGrams != null) {
            // The first result of a library search for "Rice" is taken, and its quantity is set to
            // the given grams.
            Food rice = Network.getPatientServices().searchFood(new FoodSearchQuery("Rice")).execute().body().getFoodItems().get(0);
            rice.setMnQuantity(riceGrams);
            meal.addFood(rice.getSelectedLibraryFood());
        }
        Network.getPatientServices().postMealFromLogMeal(meal).execute();
    }

    /**
     * Checks the quick-add path: refusal with no food, refusal with no name, then a named custom
     * food with 250 calories.
     */
    @Test
    public void quickAddsAFoodByName() throws Exception {
        String email = "food-quick@example.com";
        planUser(email);
        lunch(System.currentTimeMillis(), "Soup at work", null);
        FoodActivity a = Ui.start(FoodActivity.class);
        TestSession.await(() -> row(a.findViewById(R.id.recyclerViewTrack), "Lunch") != null);
        row(a.findViewById(R.id.recyclerViewTrack), "Lunch").performClick();
        TestSession.await(() -> a.findViewById(R.id.tvAddMoreFood) != null);
        a.findViewById(R.id.tvAddMoreFood).performClick();
        TestSession.await(() -> a.findViewById(R.id.btnQuickAdd) != null);
        // Pressing next before any food is chosen only shows a toast.
        a.findViewById(R.id.tvNext).performClick();
        assertEquals("Could not add the food. Please try again.", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.btnQuickAdd).performClick();
        TestSession.await(() -> a.findViewById(R.id.etFoodName) != null);

        a.findViewById(R.id.tvNext).performClick();
        assertEquals("Please enter the food name.", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etFoodName)).setText("Homemade soup");
        ((EditText) a.findViewById(R.id.etCalories)).setText("250");
        a.findViewById(R.id.tvNext).performClick();

        List<JsonObject> posts = StubServer.get().userList(email, "posts");
        // The stand-in writes the updated meal's fields one by one, the meals before the calories.
        TestSession.await(() -> posts.get(0).getAsJsonArray("meals").size() == 1 && posts.get(0).get("calories").getAsInt() == 250);
        JsonObject meal = posts.get(0).getAsJsonArray("meals").get(0).getAsJsonObject();
        assertEquals("Homemade soup", meal.get("name").getAsString());
        // A food added by name is saved with type CUSTOM, not as a library item.
        assertEquals("CUSTOM", meal.get("type").getAsString());
        assertEquals(250, posts.get(0).get("calories").getAsInt());
    }

    @Test
    public void movesBetweenDaysWithTheirCalories() throws Exception {
        planUser("food-days@example.com");
        // Yesterday's lunch is 200 g of rice, so today has nothing logged.
        lunch(System.currentTimeMillis() - 86_400_000L, "Yesterday's lunch", 200);
        FoodActivity a = Ui.start(FoodActivity.class);
        // The goal shown comes from the stored plan and is formatted with a thousands separator.
        TestSession.await(() -> "1,800".equals(Ui.text(a, R.id.tvCaloriesGoal)));
        assertEquals("Today", Ui.text(a, R.id.tvDay));
        assertEquals("0", Ui.text(a, R.id.tvCaloriesLogged));
        // Today is the last day reachable, so the next-day arrow is disabled.
        assertFalse(a.findViewById(R.id.ivNextDay).isEnabled());

        a.findViewById(R.id.ivPreviousDay).performClick();
        // The test expects the 200 g of rice to count as 260 calories.
        TestSession.await(() -> "260".equals(Ui.text(a, R.id.tvCaloriesLogged)));
        // Remaining is the goal minus the logged amount: 1,800 − 260 = 1,540.
        assertEquals("1,540", Ui.text(a, R.id.tvCaloriesRemaining));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        // Days other than today show the English weekday name, here computed for today minus one
        // day.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(yesterday.getTime()), Ui.text(a, R.id.tvDay));
        assertTrue(a.findViewById(R.id.ivNextDay).isEnabled());
        a.findViewById(R.id.ivNextDay).performClick();
        TestSession.await(() -> "Today".equals(Ui.text(a, R.id.tvDay)) && "0".equals(Ui.text(a, R.id.tvCaloriesLogged)));
    }

    /**
     * Opens the guide from the help link and steps through its six pages forwards and back.
     */
    @Test
    public void theGuideWalksThroughTheFoodGroups() throws Exception {
        planUser("food-guide@example.com");
        FoodActivity a = Ui.start(FoodActivity.class);
        TestSession.await(() -> Ui.find(a, R.id.tvHelp) != null);
        Ui.find(a, R.id.tvHelp).performClick();
        // The help link only starts an activity; its Intent is taken from the shadow and used to
        // start the guide here.
        Intent open = shadowOf(a).getNextStartedActivity();
        FoodGuideActivity guide = Ui.start(FoodGuideActivity.class, open);
        ViewPager pages = guide.findViewById(R.id.viewPager);
        assertEquals(6, pages.getAdapter().getCount());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.tvBack).getVisibility());
        // Five clicks move the pager from page 0 to page 5, the last of six.
        for (int i = 1; i < 6; i++) guide.findViewById(R.id.tvNext).performClick();
        TestSession.await(() -> pages.getCurrentItem() == 5);
        // On the last page the next button is hidden, just as back is hidden on the first.
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.tvNext).getVisibility());
        guide.findViewById(R.id.tvBack).performClick();
        // Going back one page makes the next button visible again.
        TestSession.await(() -> pages.getCurrentItem() == 4 && guide.findViewById(R.id.tvNext).getVisibility() == View.VISIBLE);
    }
}
