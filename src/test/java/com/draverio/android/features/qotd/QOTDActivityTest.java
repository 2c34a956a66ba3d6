/*
 * Robolectric tests of QOTDActivity against the stub server. Two tests answer the day's question,
 * once with the right option and once with a wrong one, and check which result panels appear, the
 * share of participants who were right and the count of answers. The radio buttons are looked up
 * by the numeric view ids 1 and 2. A third test follows the CountDownView through detaching,
 * reattaching and destroying the activity. Its ticking helper probes the view's private Timer by
 * reflection.
 */
package com.draverio.android.features.qotd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.qotd.model.QuestionStats;
import com.draverio.android.network.Network;
import com.draverio.android.views.CountDownView;
import com.draverio.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class QOTDActivityTest {
    @Test
    public void answersTheQuestionOfTheDay() throws Exception {
        TestSession.signIn("qotd@example.com");
        QOTDActivity a = Robolectric.buildActivity(QOTDActivity.class).setup().get();
        TextView question = a.findViewById(R.id.tvQuestion);
        // The question arrives from the server asynchronously, so nothing is clicked until its
        // text is shown.
        TestSession.await(() -> "Which food has the most fibre?".equals(question.getText().toString()));

        a.findViewById(R.id.btnSubmit).performClick();
        // Submitting with no option chosen only shows this toast.
        assertEquals("Please select an option.", ShadowToast.getTextOfLatestToast());

        ((RadioButton) a.findViewById(1)).setChecked(true);
        // With the radio button of view id 1 checked, the answer is sent; the result panel appears
        // once the server replies.
        a.findViewById(R.id.btnSubmit).performClick();
        TestSession.await(() -> a.findViewById(R.id.lytCorrectAnswer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.lytGoToLeaderboard).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.tvExplanation)).getText().toString().contains("rich in fibre"));
        // Exactly one answer is stored for this user.
        assertEquals(1, StubServer.get().userList("qotd@example.com", "qotd").size());
    }

    @Test
    public void aWrongAnswerShowsTheRightOneAndHowManyGotIt() throws Exception {
        TestSession.signIn("qotd-wrong@example.com");
        QOTDActivity a = Robolectric.buildActivity(QOTDActivity.class).setup().get();
        // and the counts asked for along with the unanswered question are in: a late answer of that call would put
        // back the counts from before this answer
        TestSession.await(() -> a.findViewById(2) != null && ((TextView) a.findViewById(R.id.labelAnswered)).length() > 0);
        ((RadioButton) a.findViewById(2)).setChecked(true);
        a.findViewById(R.id.btnSubmit).performClick();
        TestSession.await(() -> a.findViewById(R.id.lytCorrectAnswer).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.lytGoToLeaderboard).getVisibility());
        assertEquals("Correct answer: A", ((TextView) a.findViewById(R.id.tvCorrectAnswer)).getText().toString());
        // After answering, the options are disabled; this is checked on the button with view id 1.
        assertTrue(!((RadioButton) a.findViewById(1)).isEnabled());

        // everyone's answers so far: the share of the right one, rounded
        int all = 0, right = 0;
        // The expected share is computed from the server's stats for the same question, treating
        // the entry with id 1 as the right option.
        for (QuestionStats s : Network.getPatientServices().getQuestionStats(a.qotd.getQuestion().getId()).execute().body()) {
            all += s.getCount();
            if (s.getId() == 1) right = s.getCount();
        }
        // For example, counts of 3 for id 1 and 1 for id 2 give all = 4 and right = 3, so
        // round(75.0) yields "75% of the participants got it right".
        String share = Math.round(right * 100.0 / all) + "% of the participants got it right";
        TestSession.await(() -> share.equals(((TextView) a.findViewById(R.id.tvCorrectAnswerPercentage)).getText().toString()));
        assertEquals(all + " answered", ((TextView) a.findViewById(R.id.labelAnswered)).getText().toString());
    }

    @Test
    public void theCountdownStopsWithTheScreen() throws Exception {
        TestSession.signIn("qotd-close@example.com");
        // The controller is kept so the test can drive pause, stop and destroy later.
        ActivityController<QOTDActivity> screen = Robolectric.buildActivity(QOTDActivity.class).setup();
        CountDownView countdown = screen.get().findViewById(R.id.countdown);
        assertTrue(ticking(countdown));

        // taken off the screen and put back, it counts down again
        ViewGroup parent = (ViewGroup) countdown.getParent();
        // The view is put back at its old index so the layout order stays as it was.
        int at = parent.indexOfChild(countdown);
        parent.removeView(countdown);
        assertFalse(ticking(countdown));
        parent.addView(countdown, at);
        // The timer must run again after reattaching; ticking reads the field afresh, so true
        // means it now holds a timer that was not cancelled.
        assertTrue(ticking(countdown));

        screen.pause().stop().destroy();
        // Destroying the activity must leave the countdown's timer cancelled.
        assertFalse(ticking(countdown));
    }

    /** Whether the countdown's timer still runs: a cancelled java.util.Timer takes no more tasks. */
    static boolean ticking(CountDownView countdown) throws Exception {
        // Reads the private field named "timer" by reflection, so renaming that field in
        // CountDownView breaks this helper.
        Field timer = CountDownView.class.getDeclaredField("timer");
        timer.setAccessible(true);
        try {
            ((Timer) timer.get(countdown)).schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            return true;
        } catch (IllegalStateException cancelled) {
            return false;
        }
    }
}
