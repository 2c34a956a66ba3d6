/*
 * Tests StepsChallengeActivity against challenges placed on the stub server. The challenge helper
 * adds one with given registration and challenge windows, then fetches it back through the patient
 * services, and the activity receives it through the STEPS_CHALLENGE extra. While registration is
 * open, the screen walks the user from the intro through a name form and a tracker choice to a
 * join request. Once the challenge has started, btnNext is hidden, and the leaderboard shows the
 * walkers ranked by the steps they reported.
 */
package com.draverio.android.features.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.food.Ui;
import com.draverio.android.model.AvailableChallenges;
import com.draverio.android.model.ChallengeId;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StepsChallengeTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000, used to place every window relative
     * to now.
     */
    static final long DAY = 86_400_000L;

    /** A challenge on the server, as the home screen fetches it to open the challenge screen. */
    static AvailableChallenges.Challenge challenge(String type, long regStart, long regEnd, long start, long end) throws Exception {
        // The JSON uses single quotes and unquoted keys; the four dates are epoch milliseconds,
        // and each text field carries en and ar values.
        StubServer.get().add("challenges", "{type:'" + type + "',status:1,winners:3,btoC:true,banrHeading:{en:'Walk to Doha',ar:'امش'},"
                + "banrChlTitle:{en:'Ten thousand a day',ar:'عشرة آلاف'},rulesTitles:{en:'Rules',ar:'القواعد'},rulesDetails:{en:'Walk daily',ar:'امش يوميا'},"
                + "regStartDate:" + regStart + ",regEndDate:" + regEnd + ",chlStartDate:" + start + ",chlEndDate:" + end + "}");
        AvailableChallenges all = Network.getPatientServices().getAvailableChallenges().execute().body();
        // Returns the challenge still open to join if there is one; otherwise it returns the one
        // the user has joined.
        return all.getAvailableChallenge() != null ? all.getAvailableChallenge() : all.getJoinedChallenge();
    }

    @Test
    public void joinsAStepsChallenge() throws Exception {
        String email = "challenge-join@example.com";
        TestSession.signIn(email);
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        // This is the only test in the class that grants the activity-recognition permission, and
        // the only one that reaches the tracker step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        long now = System.currentTimeMillis();
        // Registration runs from a day ago to a day ahead, and the challenge itself starts in two
        // days, so the screen offers joining.
        AvailableChallenges.Challenge c = challenge("STEP", now - DAY, now + DAY, now + 2 * DAY, now + 30 * DAY);

        StepsChallengeActivity a = Ui.start(StepsChallengeActivity.class, new Intent().putExtra("STEPS_CHALLENGE", c));
        TestSession.await(() -> "Walk to Doha".equals(Ui.text(a, R.id.tvTitle)));
        Ui.find(a, R.id.btnNext).performClick();
        TestSession.await(() -> a.findViewById(R.id.etName) != null);
        // The name field starts filled with Test before the walker's chosen name replaces it.
        assertEquals("Test", ((EditText) a.findViewById(R.id.etName)).getText().toString());
        ((EditText) a.findViewById(R.id.etName)).setText("Walker");
        Ui.find(a, R.id.btnNext).performClick();
        TestSession.await(() -> a.findViewById(R.id.cvDroobiStepTracker) != null);
        Ui.find(a, R.id.btnNext).performClick();

        // joined is read once and then polled, so the wait can only end if the list returned by
        // userList grows as the server stores the join.
        List<JsonObject> joined = StubServer.get().userList(email, "challenges");
        TestSession.await(() -> joined.size() == 1);
        assertEquals(c.getId(), joined.get(0).get("challengeId").getAsInt());
        TestSession.await(() -> a.getSupportFragmentManager().findFragmentByTag("StepChallengeDoneFragment") != null);
    }

    @Test
    public void theProfileNeedsANameAndForTeamsAnEmail() throws Exception {
        TestSession.signIn("challenge-teams@example.com");
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        long now = System.currentTimeMillis();
        AvailableChallenges.Challenge c = challenge("TEAMS", now - DAY, now + DAY, now + 2 * DAY, now + 30 * DAY);
        StepsChallengeActivity a = Ui.start(StepsChallengeActivity.class, new Intent().putExtra("STEPS_CHALLENGE", c));
        TestSession.await(() -> Ui.find(a, R.id.btnNext) != null);
        Ui.find(a, R.id.btnNext).performClick();
        TestSession.await(() -> a.findViewById(R.id.etName) != null);
        EditText name = a.findViewById(R.id.etName), mail = a.findViewById(R.id.etEmail);
        name.setText("");
        Ui.find(a, R.id.btnNext).performClick();
        // Each click is expected to stop at the first bad field; in this TEAMS challenge the email
        // is checked as well.
        assertEquals("Please enter your name.", String.valueOf(name.getError()));
        name.setText("Walker");
        mail.setText("");
        Ui.find(a, R.id.btnNext).performClick();
        assertEquals("Email address", String.valueOf(mail.getError()));
        mail.setText("not-an-email");
        Ui.find(a, R.id.btnNext).performClick();
        assertTrue(mail.getError() != null);
        // The form is still on screen, and no join reached the server.
        assertTrue(a.findViewById(R.id.etName) != null);
        assertTrue(StubServer.get().userList("challenge-teams@example.com", "challenges").isEmpty());
    }

    @Test
    public void aRunningChallengeShowsItsLeaderboard() throws Exception {
        String email = "challenge-running@example.com";
        TestSession.signIn(email);
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        long now = System.currentTimeMillis();
        // Registration closed two days ago and the challenge began a day ago, so the screen shows
        // its running state.
        AvailableChallenges.Challenge open = challenge("STEP", now - 5 * DAY, now - 2 * DAY, now - DAY, now + 20 * DAY);
        // The join and the steps go straight through the network services, as for a user who
        // joined earlier under the nickname Speedy.
        Network.getPatientServices().joinChallenge(new ChallengeId(open.getId(), "Speedy")).execute();
        LoggableReading steps = new LoggableReading(64.5, Unit.MINUTES, 35, 2);
        steps.setReadingTimestamp(now);
        Network.getPatientServices().updateSteps(steps).execute();
        AvailableChallenges.Challenge joined = Network.getPatientServices().getAvailableChallenges().execute().body().getJoinedChallenge();

        StepsChallengeActivity a = Ui.start(StepsChallengeActivity.class, new Intent().putExtra("STEPS_CHALLENGE", joined));
        TestSession.await(() -> Ui.find(a, R.id.cvLeaderboard) != null);
        assertEquals(View.GONE, Ui.find(a, R.id.btnNext).getVisibility());
        Ui.find(a, R.id.cvLeaderboard).performClick();
        TestSession.await(() -> "Speedy".equals(Ui.text(a, R.id.tvName1)));
        // A reading of 64.5 with these arguments is expected to show as 6,450 steps, with a
        // thousands separator.
        assertEquals("6,450", Ui.text(a, R.id.tvSteps1));
        // With a single walker, the second place is INVISIBLE, which keeps its space, rather than
        // GONE.
        assertEquals(View.INVISIBLE, Ui.find(a, R.id.rank2).getVisibility());
    }

    /** With more than three walkers the leaders stand on the podium above the full list. */
    @Test
    public void theLeaderboardShowsThePodiumAndTheList() throws Exception {
        long now = System.currentTimeMillis();
        AvailableChallenges.Challenge open = null;
        String[] walkers = {"Ann", "Bob", "Cid", "Dee"};
        // The first pass creates the challenge and later passes reuse its id; each walker signs in
        // as their own user before joining.
        for (int k = 0; k < walkers.length; k++) {
            TestSession.signIn("podium-" + walkers[k].toLowerCase() + "@example.com");
            if (open == null) open = challenge("STEP", now - 5 * DAY, now - 2 * DAY, now - DAY, now + 20 * DAY);
            Network.getPatientServices().joinChallenge(new ChallengeId(open.getId(), walkers[k])).execute();
            // Readings fall by 20 per walker: Ann 90, Bob 70, Cid 50, Dee 30, so the expected
            // ranks follow the array order.
            LoggableReading steps = new LoggableReading(90.0 - 20 * k, Unit.MINUTES, 35, 2);
            steps.setReadingTimestamp(now);
            Network.getPatientServices().updateSteps(steps).execute();
        }
        // The profile saved and the joined challenge fetched belong to the last user signed in,
        // Dee.
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        AvailableChallenges.Challenge joined = Network.getPatientServices().getAvailableChallenges().execute().body().getJoinedChallenge();

        StepsChallengeActivity a = Ui.start(StepsChallengeActivity.class, new Intent().putExtra("STEPS_CHALLENGE", joined));
        TestSession.await(() -> Ui.find(a, R.id.cvLeaderboard) != null);
        Ui.find(a, R.id.cvLeaderboard).performClick();
        TestSession.await(() -> "Ann".equals(Ui.text(a, R.id.tvName1)));
        assertEquals(View.VISIBLE, Ui.find(a, R.id.cvTopRanks).getVisibility());
        assertEquals("Bob", Ui.text(a, R.id.tvName2));
        assertEquals("Cid", Ui.text(a, R.id.tvName3));
        assertEquals(View.VISIBLE, Ui.find(a, R.id.cvRanks).getVisibility());
        // The list below the podium holds all four walkers, including the three shown on the
        // podium.
        assertEquals(4, ((RecyclerView) Ui.find(a, R.id.recyclerView)).getAdapter().getItemCount());
    }
}
