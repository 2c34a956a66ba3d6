/*
 * Robolectric tests for logging HbA1c. One test walks from the medical info list into the HbA1c
 * screen, enters a value, and checks it in the history list and on StubServer. It then brings the
 * info screen back to see the new value there. The other test checks the value field's input
 * limits. The info controller is kept and only paused and stopped, so its views can be read again
 * after restart and resume.
 */
package com.draverio.android.features.hba1c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.bgl.HealthUser;
import com.draverio.android.features.medicalInfo.MedicalInfoActivity;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Hba1cTest {

    /** Medical info's HbA1c row opens the HbA1c screen; a value logged there is listed and shown on return. */
    @Test
    public void logsHba1cFromMedicalInfo() throws Exception {
        HealthUser.signIn("a1c@example.com", "TYPE_2");
        ActivityController<MedicalInfoActivity> info = Robolectric.buildActivity(MedicalInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalInfoActivity.class)).setup();
        RecyclerView diabetes = info.get().findViewById(R.id.rvAboutDiabetes);
        // The diabetes list binds after its data loads, so the test waits until all three rows
        // exist before indexing row 2.
        TestSession.await(() -> diabetes.getChildCount() == 3);
        View a1cRow = diabetes.getChildAt(2);
        assertEquals("HbA1c", ((TextView) a1cRow.findViewById(R.id.tvLabel)).getText().toString());
        a1cRow.performClick();
        Intent next = shadowOf(info.get()).getNextStartedActivity();
        assertEquals(Hba1cActivity.class.getName(), next.getComponent().getClassName());

        // Pausing and stopping the info screen puts it behind the HbA1c screen, as a real start
        // would. The later restart and resume is what has to bring in the new value.
        info.pause().stop();
        Hba1cActivity a = Robolectric.buildActivity(Hba1cActivity.class, next).setup().get();
        a.findViewById(R.id.tvAddHba1c).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cvAddNewHba1c).getVisibility());
        EditText value = a.findViewById(R.id.etHba1c);
        value.setText("7.2");
        // The keyboard's Done action submits the value; no save button is pressed.
        value.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView history = a.findViewById(R.id.recyclerView);
        TestSession.await(() -> history.getChildCount() == 1);
        assertEquals("7.2 %", ((TextView) history.getChildAt(0).findViewById(R.id.etWeight)).getText().toString());
        List<JsonObject> stored = StubServer.get().userList("a1c@example.com", "readings");
        // Only the first stored reading's typeId is checked, against the fixed value this screen
        // sends.
        assertEquals(32, stored.get(0).get("typeId").getAsInt());

        info.restart().resume();
        TestSession.await(() -> "7.2 %".equals(((TextView) diabetes.getChildAt(2).findViewById(R.id.tvValue)).getText().toString()));
    }

    /** Two or more characters outside 4..20 are cut back to the text before the last key. */
    @Test
    public void hba1cInputStaysWithinRange() throws Exception {
        HealthUser.signIn("a1c-range@example.com", "TYPE_2");
        Hba1cActivity a = Robolectric.buildActivity(Hba1cActivity.class).setup().get();
        EditText value = a.findViewById(R.id.etHba1c);
        // setText replaces the text, while append acts like one more key. With 2 followed by 5 the
        // text would read 25, which is above 20, so it is cut back to 2.
        value.setText("2");
        value.append("5");
        assertEquals("2", value.getText().toString());
        // 9 followed by .5 reads 9.5, which is inside 4..20, so the appended text stays.
        value.setText("9");
        value.append(".5");
        assertEquals("9.5", value.getText().toString());
    }
}
