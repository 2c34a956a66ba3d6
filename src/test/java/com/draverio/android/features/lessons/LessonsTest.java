/*
 * Checks the lessons tab of the home screen for a new user. It first asks for the diabetes type
 * and sends the answer, and only then lists lessons. A free user's tap on a lesson shows the
 * subscription offer instead of opening it. Each step depends on the one before, so the order of
 * the checks matters.
 */
package com.draverio.android.features.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.food.Ui;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.home.HomeDashboardTest;
import com.draverio.android.features.onboardingSubscription.NewOnboardingSubscriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lessons tab of the home screen. Opening a lesson needs a subscription; a free user is shown the offer. */
@RunWith(RobolectricTestRunner.class)
public class LessonsTest {
    @Test
    public void lessonsTabAsksForTheDiabetesTypeListsLessonsAndOffersASubscription() throws Exception {
        TestSession.signIn("lessons@example.com");
        HomeActivity home = HomeDashboardTest.startHome();
        TestSession.await(() -> com.draverio.android.app.AppState.getProfile() != null
                && com.draverio.android.app.AppState.getCurrentPlan() != null);
        ((ViewGroup) home.findViewById(R.id.bottomTabs)).getChildAt(5).performClick();
        TestSession.await(() -> true);
        // no diabetes type yet: the tab asks for it first and sends it as a plan request
        View tab = null;
        // The tab's view is found through its fragment, since the home screen holds several
        // fragments at once.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof LessonsListFragment) tab = f.getView();
        // Copied into a variable assigned once so the lambdas below may use it; tab itself is
        // reassigned in the loop.
        View lessonsTab = tab;
        assertEquals(View.VISIBLE, lessonsTab.findViewById(R.id.lytPartialView).getVisibility());
        // The answer is reached by child position: the first question, its second child, and that
        // group's second radio button. A change in the order of the question layout moves the tap
        // to another view.
        ViewGroup question = lessonsTab.findViewById(R.id.lytQuestions);
        ((RadioButton) ((ViewGroup) ((ViewGroup) question.getChildAt(0)).getChildAt(1)).getChildAt(1)).performClick(); // type 2
        lessonsTab.findViewById(R.id.btnNextQuestion).performClick();
        RecyclerView list = lessonsTab.findViewById(R.id.recyclerView);
        // The list is taken as ready once the question view is hidden and the adapter has laid out
        // more than one row.
        TestSession.await(() -> lessonsTab.findViewById(R.id.lytPartialView).getVisibility() != View.VISIBLE
                && list.getAdapter() != null && list.getChildCount() > 1);
        // the other answers come in first: the lessons asked for again after the plan request renew the list's rows,
        // and the home screen's products answer opens the shop, which would count as started by the tap below
        Ui.settle();
        // The type is read back from the stub server to confirm that the answer was sent and
        // stored.
        assertEquals("TYPE_2", com.draverio.android.network.Network.getPatientServices().getProfile().execute().body().getTypeOfDiabetes());
        View first = list.getChildAt(0);
        assertEquals("Lesson 1", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        // The first lesson is labelled as this week's; the app's own string is used, so the check
        // follows its text.
        assertEquals(home.getString(R.string.this_week), ((TextView) first.findViewById(R.id.tvDescription)).getText().toString());

        // a free user tapping a lesson is shown the subscription offer instead of the lesson
        View offer = lessonsTab.findViewById(R.id.lytGainAccess);
        assertTrue(offer.getVisibility() != View.VISIBLE);
        // Cleared so that the null check after the tap sees only activities the tap itself
        // started.
        shadowOf(home.getApplication()).clearNextStartedActivities();
        first.performClick();
        TestSession.await(() -> offer.getVisibility() == View.VISIBLE);
        // No activity starts for a free user; the offer is shown in place.
        assertNull(shadowOf(home.getApplication()).getNextStartedActivity());
        // Subscribing from the offer is expected to start the onboarding subscription screen.
        lessonsTab.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(NewOnboardingSubscriptionActivity.class.getName(),
                shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
