/*
 * Robolectric tests of the blood-glucose screens: choosing the unit, the alert picked for a logged
 * value, exporting the data by email, and a meter reading whose anchor request fails. Each test
 * signs a user in, builds activities with Robolectric, and checks the intents they start, their
 * views, toasts, and the lists the stub server stored. Work done off the main thread is waited for
 * with TestSession.await, which idles the main looper between checks. alertFor turns a typed value
 * into the alert intent, and calls searches an exception's stack trace for a method.
 */
package com.draverio.android.features.bgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.common.GlucoseMeasurement;
import com.draverio.android.common.UnitHelper;
import com.draverio.android.data.Constants;
import com.draverio.android.features.common.BGLAlertActivity;
import com.draverio.android.features.common.BGLUnitActivity;
import com.draverio.android.features.data.ExportDataActivity;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Unit;
import com.draverio.server.StubServer;
import com.getkeepsafe.relinker.MissingLibraryException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogBloodGlucoseTest {

    /**
     * The unit screen (the home screen's way in before a unit is chosen) leads to BGLActivity, whose
     * BGLFragment creates the glucometer SDK's OneTouchDeviceManager as the screen opens; the SDK
     * then loads its native libraries, which are not in the tree, and the screen fails there.
     */
    @Test
    public void bglScreenStopsWhereTheGlucometerSdkLoadsItsNativeLibraries() throws Exception {
        HealthUser.signIn("bgl@example.com", "TYPE_2");
        // setup() runs create, start and resume, so the unit screen is laid out and its views can
        // be clicked.
        BGLUnitActivity unit = Robolectric.buildActivity(BGLUnitActivity.class).setup().get();
        // Before any click the stored unit reads as mg/dL; the clicks below must turn it into
        // mmol/L.
        assertEquals(UnitHelper.get(Unit.mgdl), UnitHelper.getBGLUnit());
        unit.findViewById(R.id.lyt2).performClick();
        // Continue saves the pick, finishes the unit screen and starts BGLActivity, as the next
        // assertions check.
        unit.findViewById(R.id.btnContinue).performClick();
        assertEquals(UnitHelper.get(Unit.mmol), UnitHelper.getBGLUnit());
        assertTrue(unit.isFinishing());
        // getNextStartedActivity takes the intent off the shadow's queue. It is reused below, so
        // BGLActivity opens with exactly what the unit screen sent.
        Intent next = shadowOf(unit).getNextStartedActivity();
        assertEquals(BGLActivity.class.getName(), next.getComponent().getClassName());

        // assertThrows returns the thrown exception so its message and stack can be checked. Any
        // other exception type, or none, fails the test.
        MissingLibraryException e = assertThrows(MissingLibraryException.class,
                () -> Robolectric.buildActivity(BGLActivity.class, next).setup());
        // The message is passed as the failure text, so a missing library other than libstring.so
        // shows up in the report.
        assertTrue(e.getMessage(), e.getMessage().contains("libstring.so"));
        // Both frames must be on the exception's own stack: the SDK's loader, and the fragment's
        // onActivityCreated that led to it.
        assertTrue(calls(e, "OneTouchBaseDeviceManager.loadNativeLibraries"));
        assertTrue(calls(e, "BGLFragment.onActivityCreated"));
    }

    /** The alert for a typed value (in the chosen unit) against the plan's range, for type 2. */
    @Test
    public void alertFollowsTheRangeAndTheDiabetesType() throws Exception {
        HealthUser.signIn("bgl-alert@example.com", "TYPE_2");
        // The unit is set directly, so BGLActivity opens without going through the unit screen.
        UnitHelper.setBGLUnit(Unit.mmol);
        // Only create() is run, because showAlert is called directly and the screen need not be
        // visible.
        BGLActivity a = Robolectric.buildActivity(BGLActivity.class).create().get();
        // alertFor reads the active plan's first reading time, so it would throw a
        // NullPointerException before the plan arrives.
        TestSession.await(() -> AppState.getActivePlan() != null);

        // "3.0" must give the very-low title, the type-2 wording, the very-low colour and the
        // exclamation.
        Intent veryLow = alertFor(a, "3.0");
        assertEquals(a.getString(R.string.title_bgl_very_low), veryLow.getStringExtra(Constants.EXTRAS.ALERT_TILE));
        assertEquals(a.getString(R.string.description_bgl_very_low_t2), veryLow.getStringExtra(Constants.EXTRAS.ALERT_DESCRIPTION));
        // The default of 0 is not a resource id, so a missing colour extra fails the check.
        assertEquals(R.color.bgl_very_low, veryLow.getIntExtra(Constants.EXTRAS.ALERT_TITLE_COLOR, 0));
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails rather than passing by default.
        assertTrue(veryLow.getBooleanExtra(Constants.EXTRAS.ALERT_EXCLAIMED, false));

        Intent normal = alertFor(a, "6.0");
        assertEquals(a.getString(R.string.description_bgl_normal_t2), normal.getStringExtra(Constants.EXTRAS.ALERT_DESCRIPTION));
        assertFalse(normal.getBooleanExtra(Constants.EXTRAS.ALERT_EXCLAIMED, true));
        // "20" must fall outside the named ranges and get the title_bgl_else title and colour.
        Intent over350 = alertFor(a, "20");
        assertEquals(a.getString(R.string.title_bgl_else), over350.getStringExtra(Constants.EXTRAS.ALERT_TILE));
        assertEquals(R.color.bgl_else, over350.getIntExtra(Constants.EXTRAS.ALERT_TITLE_COLOR, 0));

        // The very-low intent is given to the alert screen, which must show its title and, since
        // ALERT_EXCLAIMED is true, the exclamation icon.
        BGLAlertActivity alert = Robolectric.buildActivity(BGLAlertActivity.class, veryLow).setup().get();
        assertEquals(a.getString(R.string.title_bgl_very_low), ((TextView) alert.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, alert.findViewById(R.id.ivExclamation).getVisibility());
        // Continue closes the alert.
        alert.findViewById(R.id.btnContinue).performClick();
        assertTrue(alert.isFinishing());
    }

    /** What BGLFragment's log button does with a typed value: the first plan timing, the value in mg/dL. */
    private static Intent alertFor(BGLActivity a, String typed) {
        // Ties the reading to the first reading time of the active plan's BGL monitoring, so that
        // list must not be empty.
        LoggableReading tag = new LoggableReading(0, 3, AppState.getActivePlan().getBGL_MONITORING().getReadingTimes().get(0));
        // The typed text goes through Double.parseDouble, so a non-numeric string throws
        // NumberFormatException here.
        tag.setValueInMgdl(Double.parseDouble(typed));
        a.showAlert(tag);
        // showAlert starts the alert screen. Taking its intent off the queue leaves the queue
        // empty for the next call, so each call returns its own intent.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void exportSendsTheReportToAValidEmail() throws Exception {
        HealthUser.signIn("export@example.com", "TYPE_2");
        // Only create() is needed: the host just supplies the context for
        // ExportDataActivity.start.
        BGLActivity host = Robolectric.buildActivity(BGLActivity.class).create().get();
        ExportDataActivity.start(host);
        // The export screen is built from the intent start() produced, so it gets whatever extras
        // start() adds.
        ExportDataActivity e = Robolectric.buildActivity(ExportDataActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        EditText email = e.findViewById(R.id.etEmail);

        // An address without the email form is refused with the email_invalid toast.
        email.setText("not-an-email");
        e.findViewById(R.id.btnContinue).performClick();
        assertEquals(e.getString(R.string.email_invalid), ShadowToast.getTextOfLatestToast());

        email.setText("doctor@example.com");
        e.findViewById(R.id.btnContinue).performClick();
        // Sending runs off the main thread, and the screen finishes only after the answer returns.
        TestSession.await(e::isFinishing);
        // The dialog left behind names the address the report went to.
        assertEquals(e.getString(R.string.your_data_has_been_sent_to_your_email_at, "doctor@example.com"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        List<JsonObject> reports = StubServer.get().userList("export@example.com", "reports");
        // Exactly one report, so the invalid attempt sent nothing to the server.
        assertEquals(1, reports.size());
        assertEquals("doctor@example.com", reports.get(0).get("email").getAsString());
    }

    /**
     * A meter reading whose anchor request fails (here the stored anchor cannot be read, which Retrofit
     * reports as a failure, as it does with no network) is not logged, and the screen says so.
     */
    @Test
    public void meterReadingWhoseAnchorRequestFailsIsReported() throws Exception {
        HealthUser.signIn("meter-anchor@example.com", "TYPE_2");
        // Stores an anchor for serial AC-FAIL-1 with an empty data object. The test's own comment
        // says the app cannot read it, so its anchor request fails.
        StubServer.get().userList("meter-anchor@example.com", "anchors").add(JsonParser.parseString("{serialNumber:'AC-FAIL-1',data:{}}").getAsJsonObject());
        BGLActivity a = Robolectric.buildActivity(BGLActivity.class).create().get();
        // Sets the static current-meter serial to the one whose anchor was just stored.
        BGLViewModel.currentAccuCheckDevice = "AC-FAIL-1";
        // sequence 7, 2025-06-15 08:30, 120 mg/dL
        a.logReading(new GlucoseMeasurement(new byte[]{0x02, 7, 0, (byte) 0xE9, 0x07, 6, 15, 8, 30, 0, 0x78, (byte) 0xB0}), null);
        // Waits until the view model's toast LiveData holds the something_went_wrong_404 text.
        TestSession.await(() -> a.getString(R.string.something_went_wrong_404).equals(a.viewModel.getToastMessage().getValue()));
        // The failed anchor request left the server's readings list empty.
        assertTrue(StubServer.get().userList("meter-anchor@example.com", "readings").isEmpty());
    }

    /**
     * Matches on the end of each frame's "class.method", so a simple class name finds the fully
     * qualified one: "a.b.BGLFragment.onActivityCreated" ends with
     * "BGLFragment.onActivityCreated". Only the throwable's own frames are searched, not those of
     * its causes.
     */
    static boolean calls(Throwable t, String classDotMethod) {
        return Arrays.stream(t.getStackTrace()).anyMatch(f -> (f.getClassName() + "." + f.getMethodName()).endsWith(classDotMethod));
    }
}
