/*
 * Exercises BeingActiveActivity for a user whose plan has the activity goal: logging exercise
 * minutes picked in PickerActivity, adding tracker steps to exercise minutes, and sending a steps
 * screenshot for review. activeUser first sets up the needed state: a signed-in session, the plan
 * fetched on the server, profile and current plan saved in AppState, the HAS_ACTIVITY_GOAL
 * preference and the activity-recognition permission. Each test then starts the screen and checks
 * what StubServer stored for the user.
 */
package com.draverio.android.features.beingActive;

import static com.draverio.android.features.food.Ui.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Excercise;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.devices.DevicesTest;
import com.draverio.android.features.food.Ui;
import com.draverio.android.features.picker.PickerActivity;
import com.draverio.android.features.survey.model.partial.PartialPlanRequestModel;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.ReadingRequestModel;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeingActiveTest {
    /** A signed-in user whose plan has the activity goal, as the home screen leaves the app; the phone lets it count steps. */
    static void activeUser(String email) throws Exception {
        // Signing in comes first because the plan, profile and current-plan calls that follow need
        // the session.
        TestSession.signIn(email);
        Network.getPatientServices().getFullPlan(new PartialPlanRequestModel(2)).execute();
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        AppState.saveCurrentPlan(Network.getPatientServices().getCurrentPlan().execute().body());
        Preferences.update("HAS_ACTIVITY_GOAL", true);
        // Granted on the application, so the screen can count steps without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
    }

    @Test
    public void logsMinutesOfAnExercise() throws Exception {
        String email = "active-minutes@example.com";
        activeUser(email);
        BeingActiveActivity a = Ui.start(BeingActiveActivity.class);
        TestSession.await(() -> a.findViewById(R.id.tvAddMinutes) != null);
        a.findViewById(R.id.tvAddMinutes).performClick();

        // The picker is started by hand from the captured intent, and its result is then fed back
        // through receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        PickerActivity picker = Ui.start(PickerActivity.class, pick.intent);
        TestSession.await(() -> row(picker.findViewById(R.id.recyclerView), "Bicycling") != null);
        row(picker.findViewById(R.id.recyclerView), "Bicycling").performClick();
        // Tapping a row picks it and finishes the picker.
        assertEquals(true, picker.isFinishing());
        shadowOf(a).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // One second of looper time lets the result be handled and the new-reading card appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, a.findViewById(R.id.cvNewReading).getVisibility());
        assertEquals("Bicycling", Ui.text(a, R.id.tvNewReadingTitle));
        EditText minutes = a.findViewById(R.id.etNewReading);
        minutes.setText("45");
        // The DONE editor action submits the 45 typed.
        minutes.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The list is fetched once and checked again inside the wait, so this relies on userList
        // returning the list StubServer itself keeps, which grows when the reading arrives.
        List<JsonObject> readings = StubServer.get().userList(email, "readings");
        TestSession.await(() -> readings.size() == 1);
        assertEquals(14, readings.get(0).get("typeId").getAsInt());
        assertEquals(45, readings.get(0).get("value").getAsInt());
        TestSession.await(() -> row(a.findViewById(R.id.recyclerView), "Bicycling") != null);
        // Once the logged reading is listed, the new-reading card is GONE again.
        assertEquals(View.GONE, a.findViewById(R.id.cvNewReading).getVisibility());
    }

    @Test
    public void showsTrackerStepsPlusExerciseMinutes() throws Exception {
        String email = "active-withings@example.com";
        activeUser(email);
        DevicesTest.connectWithings();
        // A tracker day stamped now with 5234 steps, added straight to StubServer's outsideSteps
        // list for the user.
        StubServer.get().userList(email, "outsideSteps").add(JsonParser.parseString("{day:" + System.currentTimeMillis() + ",steps:5234}").getAsJsonObject());
        // A bicycling reading of 30 in minutes, logged over the network before the screen opens.
        LoggableReading walk = new LoggableReading(30, 2, Excercise.bicycling, Unit.MINUTES);
        walk.setReadingTimestamp(System.currentTimeMillis());
        Network.getPatientServices().logReading(new ReadingRequestModel(walk)).execute();

        BeingActiveActivity a = Ui.start(BeingActiveActivity.class);
        // 5,234 steps from the tracker and 100 steps for each minute of exercise
        TestSession.await(() -> "8,234".equals(Ui.text(a, R.id.tvSteps)));
        List<JsonObject> readings = StubServer.get().userList(email, "readings");
        // The screen also sends the tracker's steps to the server as a reading with typeId 35,
        // whose value is the step count over 100: 5234 / 100 = 52.34.
        JsonObject synced = readings.stream().filter(r -> r.get("typeId").getAsInt() == 35).findFirst().get();
        assertEquals(52.34, synced.get("value").getAsDouble(), 1e-9);
    }

    @Test
    public void sendsAStepsScreenshotForReview() throws Exception {
        String email = "active-screenshot@example.com";
        activeUser(email);
        BeingActiveActivity a = Ui.start(BeingActiveActivity.class);
        TestSession.await(() -> a.findViewById(R.id.ivSubmitSS) != null);
        a.findViewById(R.id.ivSubmitSS).performClick();
        // Only a file at the returned URI is needed; its content is not checked.
        File shot = new File(a.getCacheDir(), "steps.png");
        Files.write(shot.toPath(), "a screenshot of 9,000 steps".getBytes());
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // Answers the screen's for-result request with RESULT_OK and the file's URI.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));

        // Waits for the RequestLogsFragment page and a row marked PENDING for the just-sent
        // request.
        TestSession.await(() -> a.getSupportFragmentManager().findFragmentByTag("RequestLogsFragment") != null
                && row((ViewGroup) Ui.find(a, R.id.recyclerView), "PENDING") != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your request has been submitted successfully"));
        // Exactly one step request is stored for the user.
        assertEquals(1, StubServer.get().userList(email, "stepRequests").size());
    }
}
