package com.draverio.android.features.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.App;
import com.draverio.android.features.bgl.HealthUser;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeightTest {
    private static WeightActivity open() {
        return Robolectric.buildActivity(WeightActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeightActivity.class)).setup().get();
    }

    @Test
    public void logsWeightAndShowsItInHistory() throws Exception {
        HealthUser.signIn("weight@example.com", "TYPE_2");
        WeightActivity a = open();
        EditText weight = a.findViewById(R.id.etWeight);
        weight.setText("7..5");
        assertEquals("7.5", weight.getText().toString());
        weight.setText("-70");
        assertEquals("70", weight.getText().toString());
        weight.setText("0");
        assertEquals("", weight.getText().toString());

        weight.setText("88.4");
        a.findViewById(R.id.btnAddWeight).performClick();
        RecyclerView history = a.findViewById(R.id.recyclerView);
        TestSession.await(() -> history.getChildCount() == 1);
        assertEquals("88.40", ((TextView) history.getChildAt(0).findViewById(R.id.etWeight)).getText().toString());
        List<JsonObject> stored = StubServer.get().userList("weight@example.com", "readings");
        assertEquals(1, stored.size());
        assertEquals(88.4, stored.get(0).get("value").getAsDouble(), 0.001);
        assertEquals(4, stored.get(0).get("categoryId").getAsInt());
    }

    /**
     * App.onCreate's initTracky gets the scale SDK's error through its callback (Robolectric's phone
     * has no Bluetooth LE); on a phone with Bluetooth LE on and scanning allowed the SDK finds no init
     * file. WeightActivity then asks the SDK to scan and is refused as not initialised, and goes on.
     */
    @Test
    public void scaleSdkReportsItsInitErrorAndRefusesToScan() throws Exception {
        HealthUser.signIn("scale@example.com", "TYPE_2");
        assertTrue(logged("Tracky_init", "SDK init failed: Bluetooth LE not supported"));

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ((App) app).initTracky();
        TestSession.await(() -> logged("Tracky_init", "SDK init failed: init file not found"));

        int sent = StubServer.get().log.size();
        WeightActivity a = open();
        assertTrue(logged("Tracky_BaseApplication", "1 emit onResult >>>SDK not initialised"));
        // This screen's own request (the log holds every test's, and earlier tests ask for the weights too).
        TestSession.await(() -> StubServer.get().log.lastIndexOf("GET v2/api/patients/reading/weight") >= sent);
        assertEquals(a.getString(R.string.title_weight), ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
    }

    /**
     * The weight survey can be started while its request for the profile is still unanswered: it
     * then asks its own questions in the order its steps read them, the birth date second.
     */
    @Test
    public void surveyStartedBeforeTheProfileArrivesAsksTheBirthDateSecond() throws Exception {
        HealthUser.signIn("weight-survey@example.com", "TYPE_2");
        WeightActivity a = open();
        TestSession.await(() -> a.viewModel.getActivePlan().getValue() != null);
        a.showSurvey();
        // The survey opens without running the main looper, so the profile it asks for is not in yet.
        a.getSupportFragmentManager().executePendingTransactions();
        View survey = a.getSupportFragmentManager().findFragmentByTag("WeightSurveyFragment").getView();
        ViewGroup questions = survey.findViewById(R.id.lytQuestions);
        TextView heading = survey.findViewById(R.id.currentQuestion);
        View next = survey.findViewById(R.id.btnNextQuestion);
        survey.findViewById(R.id.btnStartSurvey).performClick();
        ((ViewGroup) questions.findViewById(110)).getChildAt(0).performClick(); // male
        next.performClick();
        assertEquals(a.getString(R.string.survey_q_dob), heading.getText().toString());
        assertNotNull(questions.findViewById(R.id.etDay));
        ((EditText) questions.findViewById(R.id.etDay)).setText("15");
        ((EditText) questions.findViewById(R.id.etMonth)).setText("6");
        ((EditText) questions.findViewById(R.id.etYear)).setText("1980");
        next.performClick();
        // a man skips the pregnancy question
        assertEquals(a.getString(R.string.survey_q_weight), heading.getText().toString());
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> message.equals(l.msg));
    }
}
