/*
 * Tests the blood pressure logging screen for a user signed in through HealthUser. A valid pair of
 * values is sent to the stub server, the screen switches to its logs tab, and the week's list
 * shows the reading. Impossible pairs are refused with a dialog, and nothing is stored. open()
 * builds the screen through the full setup lifecycle with an explicit intent, and message() reads
 * the text of the latest dialog.
 */
package com.draverio.android.features.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.bgl.HealthUser;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.ZoneId;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureTest {

    private static BloodPressureActivity open() {
        return Robolectric.buildActivity(BloodPressureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BloodPressureActivity.class)).setup().get();
    }

    @Test
    public void logsBloodPressureAndShowsItInTheWeek() throws Exception {
        HealthUser.signIn("bp@example.com", "TYPE_2");
        BloodPressureActivity a = open();
        ((EditText) a.findViewById(R.id.etSystolic)).setText("128");
        ((EditText) a.findViewById(R.id.etDiastolic)).setText("84");
        a.findViewById(R.id.btnLog).performClick();

        List<JsonObject> stored = StubServer.get().userList("bp@example.com", "readings");
        // The logs tab being checked marks the end of the save, after which the server's list
        // holds the one reading.
        TestSession.await(() -> ((RadioButton) a.findViewById(R.id.rbLogs)).isChecked());
        assertEquals(1, stored.size());
        assertEquals(128, stored.get(0).get("value").getAsInt());
        assertEquals(84, stored.get(0).get("valueTwo").getAsInt());
        assertEquals(34, stored.get(0).get("typeId").getAsInt());
        // A successful log empties the systolic field.
        assertEquals("", ((EditText) a.findViewById(R.id.etSystolic)).getText().toString());

        // The week's list starts at 05:00 on the plan's first day (today for this user). The hour the app
        // stamped on the reading decides, not the hour this line runs at (the clock may pass 05:00 in between).
        if (Instant.ofEpochMilli(stored.get(0).get("readingTimestamp").getAsLong()).atZone(ZoneId.systemDefault()).getHour() >= 5) {
            RecyclerView history = a.findViewById(R.id.recyclerView);
            // Rows appear only after the list loads, so the test waits for exactly one row before
            // reading it.
            TestSession.await(() -> history.getChildCount() == 1);
            assertEquals("128", ((TextView) history.getChildAt(0).findViewById(R.id.etSystolic)).getText().toString());
            assertEquals("84", ((TextView) history.getChildAt(0).findViewById(R.id.etDystolic)).getText().toString());
        }
    }

    @Test
    public void refusesReadingsThatCannotBeRight() throws Exception {
        HealthUser.signIn("bp-wrong@example.com", "TYPE_2");
        BloodPressureActivity a = open();
        EditText systolic = a.findViewById(R.id.etSystolic), diastolic = a.findViewById(R.id.etDiastolic);
        // The field drops a trailing decimal point: typing "12." leaves "12".
        systolic.setText("12.");
        assertEquals("12", systolic.getText().toString());

        // A systolic value of 310 is refused with the over-300 error even though the diastolic
        // value is ordinary.
        systolic.setText("310");
        diastolic.setText("80");
        a.findViewById(R.id.btnLog).performClick();
        assertEquals(a.getString(R.string.bp_error_300), message());

        // A systolic value (80) below the diastolic one (120) gets the wrong-reading error.
        systolic.setText("80");
        diastolic.setText("120");
        a.findViewById(R.id.btnLog).performClick();
        assertEquals(a.getString(R.string.bp_error_wrong_reading), message());
        TestSession.await(() -> true);
        // Neither refused attempt reached the server's reading list.
        assertTrue(StubServer.get().userList("bp-wrong@example.com", "readings").isEmpty());
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
