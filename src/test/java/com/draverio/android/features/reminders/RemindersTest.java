/*
 * Robolectric tests of the reminder screens for food, BGL, weight, medication and appointments,
 * plus the weekday picker, the alarm receivers, the notification job and ThanksView. Reminders are
 * set through the UI or stored straight into Preferences. Effects are then read from several
 * places: exact alarms in ShadowAlarmManager, lists saved in Preferences, pending jobs in
 * ShadowJobScheduler and notifications in the shadow NotificationManager. An alarm firing, a boot
 * and a package update are simulated by calling the receivers' onReceive, and job services are run
 * by hand.
 */
package com.draverio.android.features.reminders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.features.weight.WeightActivity;
import com.draverio.android.jobs.ReminderPushNotificationJob;
import com.draverio.android.receivers.ReminderSync;
import com.draverio.android.receivers.ResetAlarmsReceiver;
import com.draverio.android.utils.JobUtil;
import com.draverio.android.views.ThanksView;
import com.draverio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * The application context, set afresh before each test.
     */
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The phone lets the app set exact alarms (Android 12+ asks the user for it).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /** The view of a row of the screen's list, after the pending layout has run. */
    static View row(Activity a, int i) {
        // Advancing the main looper by 100 ms lets pending layout and posted work run; otherwise
        // the view holder can be missing and the lookup fails with a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static ListView listIn(View v) {
        if (v instanceof ListView l) return l;
        // Depth-first search that returns the first ListView in the tree, or null when there is
        // none.
        for (int i = 0; v instanceof android.view.ViewGroup g && i < g.getChildCount(); i++)
            if (listIn(g.getChildAt(i)) != null) return listIn(g.getChildAt(i));
        return null;
    }

    static int rows(Activity a) {
        // Counts adapter items rather than laid-out children, so it needs no layout pass.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The alarms set through this context's AlarmManager (each context has its own). */
    static List<ShadowAlarmManager.ScheduledAlarm> alarms(Context c) {
        return shadowOf(c.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    static JobInfo pendingJob(int id) {
        // getPendingJob returns null when no job with this id is pending, which the tests use to
        // show a job has run.
        return ((ShadowJobScheduler) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class))).getPendingJob(id);
    }

    /** Runs a job service the way the system does, with the extras it was scheduled with. */
    static void runJob(Class<? extends JobService> cls, JobInfo info) {
        // The service is built and created, then onStartJob receives parameters carrying the
        // JobInfo's id and extras; the other constructor arguments are left empty.
        Robolectric.buildService(cls).create().get().onStartJob(new JobParameters(null, null, info.getId(), info.getExtras(),
                null, null, 0, false, false, false, null, null, null));
    }

    static Notification notification(int id) {
        // Looks up a posted notification by id; the result is null when none was posted.
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(id);
    }

    @Test
    public void foodReminderIsSetFiresAndNotifies() throws Exception {
        TestSession.signIn("reminders-food@example.com");
        FoodRemindersActivity a = Robolectric.buildActivity(FoodRemindersActivity.class, new Intent(app, FoodRemindersActivity.class)).setup().get();
        // The food screen lists four reminders without waiting on the network.
        assertEquals(4, rows(a));
        assertEquals("Breakfast", text(row(a, 0), R.id.tvReminderFor));
        ((CompoundButton) row(a, 0).findViewById(R.id.sw)).setChecked(true);
        // Only the first row (Breakfast) is switched on before saving.
        a.findViewById(R.id.btnSave).performClick();

        assertEquals("Reminders saved", ShadowToast.getTextOfLatestToast());
        // One alarm is set for the single enabled reminder, yet all four reminders are saved,
        // including the ones switched off.
        assertEquals(1, alarms(a).size());
        assertEquals(4, Preferences.getList("REMINDERS_FOOD").size());

        // The alarm goes off: the receiver queues the notification job and sets the alarm again.
        new ReminderSync().onReceive(app, shadowOf(alarms(a).get(0).operation).getSavedIntent());
        // The receiver was handed the application context, so its re-set alarm shows up under app,
        // not under the activity.
        assertEquals(1, alarms(app).size());
        runJob(ReminderPushNotificationJob.class, pendingJob(ReminderPushNotificationJob.ID));

        // The notification is posted under the reminder's id; 901 is the breakfast reminder's id,
        // as in the Reminder built in the ThanksView test.
        Notification n = notification(901);
        assertEquals("Time to log your meal", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to log your Breakfast.", n.extras.getString(Notification.EXTRA_TEXT));
        // The job is no longer pending once it has run.
        assertNull(pendingJob(ReminderPushNotificationJob.ID));
    }

    @Test
    public void bglRemindersFollowThePlanAndOfferTheOptionalTimes() throws Exception {
        TestSession.signIn("reminders-bgl@example.com");
        BGLRemindersActivity a = Robolectric.buildActivity(BGLRemindersActivity.class, new Intent(app, BGLRemindersActivity.class)).setup().get();
        // The rows follow the plan, which arrives asynchronously, so the test waits for both of
        // them.
        TestSession.await(() -> rows(a) == 2);
        assertEquals("Fasting", text(row(a, 0), R.id.tvReminderFor));
        assertEquals("After Breakfast", text(row(a, 1), R.id.tvReminderFor));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvAddMore).getVisibility());

        // Saving with nothing changed does nothing and shows no toast (an earlier test's late answer may have shown one).
        int toasts = ShadowToast.shownToastCount();
        a.findViewById(R.id.btnSave).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(alarms(a).isEmpty());

        // "Add more" offers the plan's optional times; picking one adds its reminder.
        a.findViewById(R.id.tvAddMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // The "Add more" menu lists five options; picking position 4, "Bedtime", adds a third row.
        assertEquals(5, menu.getAdapter().getCount());
        assertEquals("Bedtime", menu.getAdapter().getItem(4).toString());
        menu.performItemClick(null, 4, menu.getAdapter().getItemId(4));
        assertEquals(3, rows(a));
        assertEquals("Bedtime", text(row(a, 2), R.id.tvReminderFor));
    }

    @Test
    public void weekdaysArePickedForAReminder() throws Exception {
        TestSession.signIn("reminders-weight@example.com");
        WeightRemindersActivity a = Robolectric.buildActivity(WeightRemindersActivity.class, new Intent(app, WeightRemindersActivity.class)).setup().get();
        row(a, 0).findViewById(R.id.lytTop).performClick();
        row(a, 0).findViewById(R.id.lytRepeat).performClick();

        // The repeat area opens WeekdayPickerActivity for a result; the picker is built with that
        // same intent, so it receives the same extras.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(WeekdayPickerActivity.class.getName(), pick.getComponent().getClassName());
        WeekdayPickerActivity picker = Robolectric.buildActivity(WeekdayPickerActivity.class, pick).setup().get();
        LinearLayout days = picker.findViewById(R.id.lytWeekDays);
        assertEquals(7, days.getChildCount());
        assertEquals("Sunday", text(days.getChildAt(0), R.id.tvWeekday));
        assertTrue(((CheckBox) days.getChildAt(0).findViewById(R.id.cb)).isChecked());
        ((CheckBox) days.getChildAt(3).findViewById(R.id.cb)).setChecked(true);
        picker.findViewById(R.id.btnSave).performClick();
        assertTrue(picker.isFinishing());

        // The picker's result intent is handed back to the reminders activity.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("Sun, Wed", text(row(a, 0), R.id.tvRepeatFrequency));
        ((CompoundButton) row(a, 0).findViewById(R.id.sw)).setChecked(true);
        a.findViewById(R.id.btnSave).performClick();
        Reminder saved = (Reminder) Preferences.getList("REMINDERS_WEIGHT").get(0);
        // Weekdays are stored 1-based from Sunday, so child 0 (Sunday) maps to 1 and child 3
        // (Wednesday) maps to 4, matching "Sun, Wed".
        assertEquals(List.of(1, 4), saved.getWeekdays());
        assertEquals(1, alarms(a).size());
    }

    @Test
    public void notificationsOnlyOnTheChosenWeekdaysAndAlarmsComeBackAfterABoot() throws Exception {
        TestSession.signIn("reminders-boot@example.com");
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // today % 7 + 1 is tomorrow and wraps Saturday 7 round to 1; for example, Tuesday 3 gives
        // 4. No notification is expected for that day.
        Reminder weight = new Reminder(921, R.string.weight_reminder, "8:0", 4, true, new ArrayList<>(List.of(today % 7 + 1)));
        // Queues the notification job for this reminder through JobUtil; the local runJob then
        // runs the pending job.
        JobUtil.runJob(app, ReminderPushNotificationJob.ID, ReminderPushNotificationJob.class, weight);
        runJob(ReminderPushNotificationJob.class, pendingJob(ReminderPushNotificationJob.ID));
        assertNull(notification(921));

        // With today among the weekdays, the same job now posts notification 921.
        weight.setWeekdays(new ArrayList<>(List.of(today)));
        JobUtil.runJob(app, ReminderPushNotificationJob.ID, ReminderPushNotificationJob.class, weight);
        runJob(ReminderPushNotificationJob.class, pendingJob(ReminderPushNotificationJob.ID));
        Notification n = notification(921);
        assertEquals(app.getString(R.string.noti_title_weight), n.extras.getString(Notification.EXTRA_TITLE));
        Intent[] opens = shadowOf(n.contentIntent).getSavedIntents();
        // The last of the content intent's saved intents opens WeightActivity.
        assertEquals(WeightActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());

        // Reminders saved on the phone: one active, one off. Only boot or an update sets alarms again.
        Preferences.update("REMINDERS_WEIGHT", List.of(weight));
        Preferences.update("REMINDERS_FOOD", List.of(new Reminder(902, R.string.food_lunch, "12:0", 1, false)));
        // USER_PRESENT must not set any alarm again.
        new ResetAlarmsReceiver().onReceive(app, new Intent("android.intent.action.USER_PRESENT"));
        assertTrue(alarms(app).isEmpty());
        new ResetAlarmsReceiver().onReceive(app, new Intent("android.intent.action.BOOT_COMPLETED"));
        // Only the enabled weight reminder gets an alarm, because the food reminder is saved as
        // off.
        assertEquals(2, alarms(app).size()); // the weight reminder and the midnight tasks
        assertNotNull(pendingJob(7000));
        assertNotNull(pendingJob(7001));
    }

    /** After an update the process starts anew, so the system finds the reset receiver in the manifest and builds it. */
    @Test
    public void alarmsComeBackAfterAnUpdate() throws Exception {
        Preferences.update("REMINDERS_WEIGHT", List.of(new Reminder(921, R.string.weight_reminder, "8:0", 4, true)));
        // setPackage limits the query to this app's own receivers.
        Intent replaced = new Intent("android.intent.action.MY_PACKAGE_REPLACED").setPackage(app.getPackageName());
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(replaced, 0))
            ((BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, replaced);
        assertEquals(2, alarms(app).size()); // the weight reminder and the midnight tasks
    }

    @Test
    public void medicationAndAppointmentRemindersComeFromTheServer() throws Exception {
        String email = "reminders-care@example.com";
        TestSession.signIn(email);
        List<com.google.gson.JsonObject> stored = StubServer.get().userList(email, "reminders");
        // One day is 86,400,000 ms.
        long now = System.currentTimeMillis(), day = 86_400_000L;
        // custom "1,3" uses the same 1-based Sunday-first numbering, so the screen later shows
        // "Sun, Tue".
        stored.add(reminder(1, "REMINDER_MEDICATION", "Metformin", "CUSTOM", "1,3", now, null));
        stored.add(reminder(2, "REMINDER_APPOINTMENT", "Coach call", "ONEOFF", null, now + 3 * day, null));
        stored.add(reminder(3, "REMINDER_APPOINTMENT", "Eye check", "ONEOFF", null, now - 3 * day, null));
        // This entry is upcoming but carries referenceId 77, so it must not be listed.
        stored.add(reminder(4, "REMINDER_APPOINTMENT", "Follow-up", "ONEOFF", null, now + day, 77));

        MedicationRemindersActivity m = Robolectric.buildActivity(MedicationRemindersActivity.class, new Intent(app, MedicationRemindersActivity.class)).setup().get();
        TestSession.await(() -> rows(m) == 1);
        assertEquals("Metformin", text(row(m, 0), R.id.tvReminderFor));
        assertEquals("Sun, Tue", text(row(m, 0), R.id.tvRepeatFrequency));

        // Entries linked to another record are left out; upcoming ones show first, past ones on their tab.
        AppointmentRemindersActivity a = Robolectric.buildActivity(AppointmentRemindersActivity.class, new Intent(app, AppointmentRemindersActivity.class)).setup().get();
        // Of the appointments, only "Coach call" is upcoming without a referenceId.
        TestSession.await(() -> rows(a) == 1);
        assertEquals("Coach call", text(row(a, 0), R.id.tvReminderFor));
        // The past tab lists "Eye check", which is three days in the past.
        a.findViewById(R.id.rbPast).performClick();
        assertEquals("Eye check", text(row(a, 0), R.id.tvReminderFor));
        assertEquals(View.GONE, a.findViewById(R.id.tvNoReminders).getVisibility());

        // With the server list cleared, a fresh medication screen must show its empty label.
        stored.clear();
        MedicationRemindersActivity none = Robolectric.buildActivity(MedicationRemindersActivity.class, new Intent(app, MedicationRemindersActivity.class)).setup().get();
        TestSession.await(() -> none.findViewById(R.id.tvNoReminders).getVisibility() == View.VISIBLE);
    }

    static com.google.gson.JsonObject reminder(int id, String type, String title, String frequency, String custom, long date, Integer ref) {
        com.google.gson.JsonObject j = new com.google.gson.JsonObject();
        j.addProperty("id", id);
        j.addProperty("type", type);
        // The title is an object holding en and ar with the same text, parsed leniently from
        // single-quoted JSON; body reuses that object.
        j.add("title", com.google.gson.JsonParser.parseString("{en:'" + title + "',ar:'" + title + "'}"));
        j.add("body", j.get("title"));
        j.addProperty("frequency", frequency);
        // A null custom or ref is added as a JSON null.
        j.addProperty("custom", custom);
        j.addProperty("remindDate", date);
        j.addProperty("referenceId", ref);
        return j;
    }

    @Test
    public void thanksViewOffersTheRemindersWhileTheyAreOff() throws Exception {
        TestSession.signIn("reminders-thanks@example.com");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ThanksView thanks = new ThanksView(host, Robolectric.buildAttributeSet().build());
        // Type 1 matches the suffix of the LAST_REINFORCEMENT_TOAST_1 key reset below.
        thanks.setType(1);
        thanks.setVisibility(View.GONE);
        assertEquals("Thanks Test, your entry has been saved.", text(thanks, R.id.tvContent));
        // With no food reminder switched on, show makes the view visible along with the
        // set-reminder link.
        thanks.show();
        assertEquals(View.VISIBLE, thanks.getVisibility());
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.tvSetReminder).getVisibility());
        thanks.findViewById(R.id.tvSetReminder).performClick();
        assertEquals(FoodRemindersActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Shown at most once in 30 minutes; with a food reminder on, the offer is gone.
        thanks.setVisibility(View.GONE);
        // A second show right after the first leaves the view hidden.
        thanks.show();
        assertEquals(View.GONE, thanks.getVisibility());
        // Resetting the stored time to -1 lets show run again.
        Preferences.update("LAST_REINFORCEMENT_TOAST_1", -1L);
        Preferences.update("REMINDERS_FOOD", List.of(new Reminder(901, R.string.food_breakfast, "8:0", 1, true)));
        thanks.show();
        // With an enabled food reminder saved, the set-reminder link stays hidden.
        assertEquals(View.GONE, thanks.findViewById(R.id.tvSetReminder).getVisibility());
    }
}
