/*
 * Robolectric tests that drive LabTestsActivity against the stub server and check both the screens
 * and the server's per-user "labTests" list. Each test signs in its own user, stores the current
 * plan in AppState and builds the activity. The tests then work through the list and add
 * fragments, finding each one by its tag. The helpers screen and pickFirst wait for a fragment to
 * be shown and choose the first entry of the latest popup. Because each test uses a distinct user,
 * records stored by one test never appear in another test's list.
 */
package com.draverio.android.features.labtests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.labtests.model.LabTest;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LabTestsTest {

    /**
     * Waits until the fragment with this tag is added, visible and has a view, then returns that
     * view. Reading the view straight after a click could give null while the fragment transaction
     * is still pending.
     */
    static View screen(LabTestsActivity a, String tag) throws Exception {
        TestSession.await(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isVisible() && f.getView() != null;
        });
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    static void pickFirst(LabTestsActivity a) {
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a group whose first child is the
        // list, so both layouts are handled.
        ListView list = popup instanceof ListView l ? l : (ListView) ((ViewGroup) popup).getChildAt(0);
        // Picks whatever entry comes first, so callers read the chosen label back from the field
        // rather than hard-coding it.
        shadowOf(list).performItemClick(0);
    }

    @Test
    public void addsLabTestWithReportPhoto() throws Exception {
        TestSession.signIn("lab@example.com");
        // The plan is fetched synchronously with execute() on the test thread and stored before
        // the activity is built, so the screen finds it at start.
        AppState.saveCurrentPlan(Network.getPatientServices().getCurrentPlan().execute().body()); // as Home does
        LabTestsActivity a = Robolectric.buildActivity(LabTestsActivity.class, new Intent()).setup().get();
        View list = screen(a, "LabTestsListFragment");
        // Waiting for the empty label first proves the empty list has loaded, which gives the
        // later GONE check on the same label its meaning.
        TestSession.await(() -> list.findViewById(R.id.tvNoMeds).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.btnAddLabTest).performClick();

        View form = screen(a, "LabTestsAddFragment");
        EditText type = form.findViewById(R.id.etLabTest);
        type.performClick();
        pickFirst(a);
        String label = type.getText().toString();
        form.findViewById(R.id.etLabTestDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 is March; after confirming, the field reads
        // day-month-year as "05-03-2024".
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText date = form.findViewById(R.id.etLabTestDate);
        TestSession.await(() -> date.length() > 0);
        assertEquals("05-03-2024", date.getText().toString());
        ((EditText) form.findViewById(R.id.etLabTestDescription)).setText("HbA1c 6.8");

        // the report photo comes from the gallery
        form.findViewById(R.id.etUploadFile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chooseFromGallery).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        File photo = new File(a.getCacheDir(), "report.jpg");
        // A small file is written to the cache directory so that the Uri handed back as the
        // gallery result points at a real file.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Delivers the gallery result to the activity as if the picker had returned this file; the
        // form then shows only the file's name.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("report.jpg", ((EditText) form.findViewById(R.id.etUploadFile)).getText().toString());
        form.findViewById(R.id.btnSubmit).performClick();

        // Submitting is asynchronous, so the test waits for the success toast before reading the
        // server's list.
        TestSession.await(() -> "Lab Test Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> stored = StubServer.get().userList("lab@example.com", "labTests");
        assertEquals(1, stored.size());
        assertEquals("HbA1c 6.8", stored.get(0).get("description").getAsString());
        assertTrue(stored.get(0).get("filePath").getAsString().endsWith("report.jpg"));

        View back = screen(a, "LabTestsListFragment");
        RecyclerView rv = back.findViewById(R.id.recyclerView);
        // The list fragment is shown again after submitting, and its rows are bound
        // asynchronously.
        TestSession.await(() -> rv.getChildCount() == 1);
        assertEquals(label, ((TextView) rv.getChildAt(0).findViewById(R.id.tvLabTestName)).getText().toString());
        // The row's description view shows the report's file name, not the typed description.
        assertEquals("report.jpg", ((TextView) rv.getChildAt(0).findViewById(R.id.tvLabTestDescription)).getText().toString());
        assertEquals(View.GONE, back.findViewById(R.id.tvNoMeds).getVisibility());
    }

    @Test
    public void labTestIsAddedAndRemovedAsALabTest() throws Exception {
        TestSession.signIn("lab3@example.com");
        AppState.saveCurrentPlan(Network.getPatientServices().getCurrentPlan().execute().body());
        LabTestsActivity a = Robolectric.buildActivity(LabTestsActivity.class, new Intent()).setup().get();
        // The list is taken before the add and polled afterwards, so the test depends on it
        // reflecting later writes by the server.
        List<JsonObject> stored = StubServer.get().userList("lab3@example.com", "labTests");
        // Bypasses the form and calls the view model directly with a LabTest parsed from JSON;
        // fileDate is in epoch milliseconds.
        a.viewModel.addLabTest(com.draverio.android.utils.JsonUtil.getInstance().fromJson(
                "{\"fileType\":\"HBA1C\",\"fileDate\":1709596800000,\"description\":\"HbA1c 6.8\"}", LabTest.class));
        TestSession.await(() -> stored.size() == 1);
        assertEquals("HBA1C", stored.get(0).get("fileType").getAsString());
        assertEquals("HbA1c 6.8", stored.get(0).get("description").getAsString());
        // The lab test must be stored only under labTests and must add nothing to this user's
        // adherence list.
        assertTrue(StubServer.get().userList("lab3@example.com", "adherence").isEmpty());

        // removing the listed test deletes that lab test
        TestSession.await(() -> a.viewModel.getLabTestsList().getValue() != null && a.viewModel.getLabTestsList().getValue().size() == 1);
        // Removal goes through the activity's callback with the item the view model listed; both
        // the server list and the view model's list must then become empty.
        a.OnRemoveLabTest(a.viewModel.getLabTestsList().getValue().get(0));
        TestSession.await(() -> stored.isEmpty());
        TestSession.await(() -> a.viewModel.getLabTestsList().getValue().isEmpty());
    }

    @Test
    public void formNeedsTypeDateAndFile() throws Exception {
        TestSession.signIn("lab2@example.com");
        AppState.saveCurrentPlan(Network.getPatientServices().getCurrentPlan().execute().body());
        LabTestsActivity a = Robolectric.buildActivity(LabTestsActivity.class, new Intent()).setup().get();
        screen(a, "LabTestsListFragment").findViewById(R.id.btnAddLabTest).performClick();
        View form = screen(a, "LabTestsAddFragment");
        form.findViewById(R.id.etLabTest).performClick();
        pickFirst(a);
        form.findViewById(R.id.etLabTestDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's maximum date is at or before now, so no future date can be chosen; the
        // positive button then accepts the default date.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis()); // no future dates
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.await(() -> ((EditText) form.findViewById(R.id.etLabTestDate)).length() > 0);

        // Type and date are set but no file is chosen, so submitting must show the fill_out
        // message.
        form.findViewById(R.id.btnSubmit).performClick(); // no report file chosen
        assertEquals(a.getString(R.string.fill_out), ShadowToast.getTextOfLatestToast());
        TestSession.await(() -> true);
        // Nothing may reach the server when the form is incomplete.
        assertTrue(StubServer.get().userList("lab2@example.com", "labTests").isEmpty());
    }
}
