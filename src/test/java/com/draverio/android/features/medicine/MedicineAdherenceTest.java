/*
 * Exercises the medicine adherence screen and the notification handler. Reminders are put straight
 * into the stub server's per-user list. The screen is started either from a handler's intent or
 * directly. A tap on an unchecked row goes through a time dialog that logs an adherence entry, and
 * a tap on a checked row removes that entry. Helpers sign in and store the profile and plan first,
 * since these screens start without the home screen. The day test avoids the last moments of the
 * day so that its idea of today matches the screen's.
 */
package com.draverio.android.features.medicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.network.Network;
import com.draverio.android.data.Constants;
import com.draverio.android.features.medication.MedicationActivity;
import com.draverio.android.features.medicine.adherence.MedicineActivity;
import com.draverio.android.features.notifications.NotificationHandlerActivity;
import com.draverio.android.features.reminders.AppointmentRemindersActivity;
import com.draverio.android.model.NotificationMessage;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MedicineAdherenceTest {

    /** A signed-in user whose profile and plan week are stored, as the home screen stores them on start. */
    static void signIn(String email) throws Exception {
        TestSession.signIn(email);
        // Each call waits for the stub server's answer, so both are stored before any screen is
        // built.
        AppState.saveProfile(Network.getPatientServices().getProfile().execute().body());
        AppState.saveCurrentPlan(Network.getPatientServices().getCurrentPlan().execute().body());
    }

    /**
     * Builds a message of the given type, runs the handler and returns what it started, or null
     * when it started nothing. The handler must finish at once either way.
     */
    static Intent handle(Integer messageType) {
        NotificationMessage m = new NotificationMessage();
        m.setMessageType(messageType);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationHandlerActivity.class).putExtra(Constants.EXTRAS.NOTIFICATION_MESSAGE, m);
        NotificationHandlerActivity h = Robolectric.buildActivity(NotificationHandlerActivity.class, intent).setup().get();
        assertTrue(h.isFinishing());
        return shadowOf(h).getNextStartedActivity();
    }

    /**
     * Builds a reminder by string concatenation and parses it leniently, which allows unquoted
     * keys and single quotes. The note sits inside single quotes, so it must not contain one. A
     * null custom becomes the literal null: reminder(31, "Metformin 500 mg", "DAILY", null, t)
     * gives frequency:'DAILY',custom:null,remindDate:t.
     */
    static JsonObject reminder(int id, String note, String frequency, String custom, long date) {
        return JsonParser.parseString("{id:" + id + ",type:'REMINDER_MEDICATION',note:'" + note + "',title:{en:'" + note + "',ar:'" + note
                + "'},frequency:'" + frequency + "',custom:" + (custom == null ? null : "'" + custom + "'") + ",remindDate:" + date + "}").getAsJsonObject();
    }

    static RecyclerView list(MedicineActivity a) {
        return a.findViewById(R.id.recyclerView);
    }

    static View row(MedicineActivity a, int i) {
        // Lets the main looper run for 100 ms so the row at position i is bound; an unbound
        // position gives a null holder.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list(a).findViewHolderForAdapterPosition(i).itemView;
    }

    static int icon(View row) {
        // Gives the resource id the drawable was created from, so a row's checked state can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a row and answers the time dialog it opens. */
    static void logAt(MedicineActivity a, int hour, int minute) {
        row(a, 0).performClick();
        // The row's click is expected to open a time picker as the newest dialog.
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void medicationTakenIsLoggedAndUndone() throws Exception {
        String email = "adherence@example.com";
        signIn(email);
        StubServer.get().userList(email, "reminders").add(reminder(31, "Metformin 500 mg", "DAILY", null, System.currentTimeMillis()));

        // The medication-reminder notification opens the adherence screen.
        Intent open = handle(30);
        assertEquals(MedicineActivity.class.getName(), open.getComponent().getClassName());
        MedicineActivity a = Robolectric.buildActivity(MedicineActivity.class, open).setup().get();
        TestSession.await(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 1);
        assertEquals("Metformin 500 mg", ((TextView) row(a, 0).findViewById(R.id.tvMedicineName)).getText().toString());
        assertEquals(R.drawable.ic_unchecked, icon(row(a, 0)));

        // The list is loaded again after each change.
        RecyclerView.Adapter<?> shown = list(a).getAdapter();
        // 00:00 is never after the current time, so it is accepted and logged.
        logAt(a, 0, 0);
        List<JsonObject> taken = StubServer.get().userList(email, "adherence");
        // The same list object is read again inside the wait, so it sees the entry once the server
        // adds it. The adapter must also be a new instance, since the list is loaded again.
        TestSession.await(() -> taken.size() == 1 && list(a).getAdapter() != shown && icon(row(a, 0)) == R.drawable.ic_radio_check);
        assertEquals(31, taken.get(0).get("reminderId").getAsInt());

        RecyclerView.Adapter<?> marked = list(a).getAdapter();
        // A tap on a checked row is expected to remove the logged entry and uncheck the row.
        row(a, 0).performClick();
        TestSession.await(() -> taken.isEmpty() && list(a).getAdapter() != marked && icon(row(a, 0)) == R.drawable.ic_unchecked);
    }

    @Test
    public void onlyTodaysMedicationIsListedAndFutureTimesAreRefused() throws Exception {
        String email = "adherence-days@example.com";
        signIn(email);
        // Not in the day's last 90 s: "today" below must stay the screen's today, and 23:59 must lie ahead
        // (a time not in the future would be logged).
        while (LocalTime.now().isAfter(LocalTime.of(23, 58, 30))) Thread.sleep(1000);
        Calendar now = Calendar.getInstance();
        // Calendar counts 1 = Sunday to 7 = Saturday, so today's custom day is today - 1, with
        // Sunday becoming 7. On a Wednesday (4), isToday is "3". notToday is Monday ("1"), or
        // Tuesday ("2") when today is Monday.
        int today = now.get(Calendar.DAY_OF_WEEK);
        // CUSTOM days count 1 = Monday ... 7 = Sunday.
        String notToday = today == 2 ? "2" : "1", isToday = String.valueOf(today == 1 ? 7 : today - 1);
        List<JsonObject> reminders = StubServer.get().userList(email, "reminders");
        // Dated tomorrow, so not expected in today's list.
        reminders.add(reminder(41, "Weekly shot", "WEEKLY", null, now.getTimeInMillis() + 86_400_000L));
        reminders.add(reminder(42, "Other days", "CUSTOM", notToday, now.getTimeInMillis()));
        reminders.add(reminder(43, "Today too", "CUSTOM", isToday, now.getTimeInMillis()));
        reminders.add(reminder(44, "Monthly", "MONTHLY", null, now.getTimeInMillis()));

        MedicineActivity a = Robolectric.buildActivity(MedicineActivity.class, new Intent(RuntimeEnvironment.getApplication(), MedicineActivity.class)).setup().get();
        // Of the four reminders, only "Today too" and "Monthly", dated today, are expected to be
        // listed.
        TestSession.await(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 2);
        assertEquals("Today too", ((TextView) row(a, 0).findViewById(R.id.tvMedicineName)).getText().toString());

        // 23:59 is ahead of the current time because of the wait above, so it must be refused.
        logAt(a, 23, 59);
        // The toast is checked only while the current minute is before 23:59.
        if (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) < 23 * 60 + 59)
            assertEquals("The time cannot be in the future.", ShadowToast.getTextOfLatestToast());
        // Nothing is logged for a refused time.
        assertTrue(StubServer.get().userList(email, "adherence").isEmpty());
    }

    @Test
    public void notificationsOpenTheirScreens() {
        // Type 8 opens the medication screen and 31 opens the appointment reminders with GO_BACK
        // set; a missing or unknown type starts nothing.
        assertEquals(MedicationActivity.class.getName(), handle(8).getComponent().getClassName());
        Intent appointments = handle(31);
        assertEquals(AppointmentRemindersActivity.class.getName(), appointments.getComponent().getClassName());
        assertTrue(appointments.getBooleanExtra("GO_BACK", false));
        assertNull(handle(null));
        assertNull(handle(99));
    }
}
