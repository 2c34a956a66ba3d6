/*
 * Drives one user through the eligibility flow on Robolectric: the eligibility screen offers a
 * retake, the survey is filled in and finished, and the eligibility screen, reopened from the
 * intent the survey started, leads on to the plan. Each screen is built by hand from the intent
 * the previous one started, read off the application's shadow. TestSession.await polls until
 * asynchronous server answers have changed the views. StubServer's per-user lists and request log
 * show what reached the server.
 */
package com.draverio.android.features.eligibility;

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
import com.draverio.android.features.myplan.MyPlanActivity;
import com.draverio.android.features.survey.SurveyActivity;
import com.draverio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Eligibility. A user without a survey is refused, retakes the survey and is then given a plan. */
@RunWith(RobolectricTestRunner.class)
public class EligibilityTest {
    @Test
    public void ineligibleUserRetakesTheSurveyAndGetsAPlan() throws Exception {
        TestSession.signIn("elig@example.com");
        Application app = RuntimeEnvironment.getApplication();
        EligibilityActivity a = Robolectric.buildActivity(EligibilityActivity.class, new Intent(app, EligibilityActivity.class)).setup().get();
        // The retake button appears only once the eligibility answer for a user without a survey
        // has come back, so the test waits for it before clicking.
        TestSession.await(() -> a.findViewById(R.id.btnRetake) != null);
        a.findViewById(R.id.btnRetake).performClick();
        // getNextStartedActivity removes the intent it returns, so the survey start is consumed
        // here.
        Intent surveyIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(SurveyActivity.class.getName(), surveyIntent.getComponent().getClassName());

        SurveyActivity s = Robolectric.buildActivity(SurveyActivity.class, surveyIntent).setup().get();
        ViewGroup pager = s.findViewById(R.id.viewPager);
        TestSession.await(() -> pager.getChildCount() > 0);
        ViewGroup page = pager.findViewById(R.id.lytQuestions);
        // The first child of the first row of the questions page holds the question text.
        assertTrue(((TextView) ((ViewGroup) page.getChildAt(0)).getChildAt(0)).getText().toString().contains("diabetes"));
        RadioButton yes = find(page, "Yes");
        yes.performClick();
        s.findViewById(R.id.btnNext).performClick();
        // the last section is the weight target, then the answers are sent
        assertEquals(View.VISIBLE, s.findViewById(R.id.lytWeight).getVisibility());
        // Earlier starts are cleared so the peek below can only see the screen that finishing the
        // survey starts.
        shadowOf(app).clearNextStartedActivities();
        s.findViewById(R.id.btnFinish).performClick();
        TestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // One stored survey shows that the answers reached the server before the next screen
        // opened.
        assertEquals(1, StubServer.get().userList("elig@example.com", "surveys").size());
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(EligibilityActivity.class.getName(), again.getComponent().getClassName());

        // now eligible: the healthy-eating plan is chosen for the user and the plan opens
        EligibilityActivity e = Robolectric.buildActivity(EligibilityActivity.class, again).setup().get();
        TestSession.await(() -> e.findViewById(R.id.lytPersonalizingPlan) != null);
        TestSession.await(() -> StubServer.get().log.contains("POST v1/api/patients/ltg/summery"));
        TestSession.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MyPlanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(e.isFinishing());
    }

    /**
     * Depth-first search from v, itself included, for the first RadioButton whose text equals text
     * exactly; returns null when there is none.
     */
    static RadioButton find(View v, String text) {
        if (v instanceof RadioButton r && r.getText().toString().equals(text)) return r;
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                RadioButton r = find(g.getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }
}
