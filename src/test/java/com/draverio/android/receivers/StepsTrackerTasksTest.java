/*
 * Drives the phone step-counter alarms under Robolectric and checks what they leave in Preferences
 * and post to the stub server. Each test seeds the step preferences and lets AlarmUtil schedule an
 * alarm. fire() then sends that alarm's PendingIntent by hand. The midnight test checks that the
 * finished day is posted and the counters roll over. The step test feeds step-counter events to
 * the listener the alarm registers and follows how the tracked count moves with the sensor's
 * baseline and the restart offset.
 */
package com.draverio.android.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;

import java.util.Calendar;
import java.util.List;

/** The phone's own step tracker: the step alarm reads the sensor, the midnight alarm posts the finished day. */
@RunWith(RobolectricTestRunner.class)
public class StepsTrackerTasksTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Fires the alarm that the app set last, as the alarm manager does at its time. */
    void fire() throws Exception {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        // The alarm is cancelled before it is sent, so afterwards getNextScheduledAlarm sees only
        // alarms that the task has set anew; the last check of the midnight test depends on that.
        am.cancel(alarm.operation);
        alarm.operation.send();
        TestSession.await(() -> true);
    }

    @Test
    public void midnightPostsYesterdaysTrackedSteps() throws Exception {
        String email = "tracker-midnight@example.com";
        TestSession.signIn(email);
        AppState.setPreferredStepCounter(Devices.DROOBI);
        // Expected roll-over from these values: the posted total is tracked plus offset, 3000 +
        // 1200 = 4200 steps, sent as 42.0. The new baseline is 47000 + 3000 = 50000, and the
        // tracked count goes back to 0.
        Preferences.update("PREVIOUS_STEPS", 47000L);
        Preferences.update("CURRENT_TRACKED_STEPS", 3000);
        Preferences.update("STEPS_OFFSET_FOR_RESTART_NEW_NEW", 1200);
        // Makes canScheduleExactAlarms() report true, so the app is allowed to set its exact
        // alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmUtil.setupMidnightAlarm(app);
        fire();

        List<JsonObject> readings = StubServer.get().userList(email, "readings");
        // The reading can reach the stub server after fire() returns, so the test waits until
        // exactly one is there before reading its fields.
        TestSession.await(() -> readings.size() == 1);
        assertEquals(35, readings.get(0).get("typeId").getAsInt());
        assertEquals(42.0, readings.get(0).get("value").getAsDouble(), 1e-9);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(readings.get(0).get("readingTimestamp").getAsLong());
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        // The reading is dated to the previous day at hour 18, not to the midnight at which it is
        // sent.
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, Preferences.getInt("CURRENT_TRACKED_STEPS"));
        assertEquals(50000L, Preferences.getLong("PREVIOUS_STEPS"));
        assertEquals(4200, Preferences.getInt("STEPS_TO_LOG"));
        // the next midnight is set again
        assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm() != null);
    }

    @Test
    public void stepAlarmCountsFromTheSensorBaseline() throws Exception {
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // Registers a step-counter sensor with the shadow SensorManager so that the step alarm has
        // one to listen to.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sm).addSensor(counter);
        Preferences.update("PREVIOUS_STEPS", 50000L);
        Preferences.update("STEPS_OFFSET_FOR_RESTART_NEW_NEW", 0);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        AlarmUtil.setAlarmForSteps(app);
        fire();
        // Firing the step alarm leaves exactly one listener, and every event below goes to it.
        assertEquals(1, shadowOf(sm).getListeners().size());

        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{52000}).build());
        // 52000 - 50000 = 2000 steps above the baseline.
        assertEquals(2000, Preferences.getInt("CURRENT_TRACKED_STEPS"));
        // the phone restarted: the counter is below the baseline, which moves; today's count so far becomes the offset
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1000}).build());
        assertEquals(0, Preferences.getInt("CURRENT_TRACKED_STEPS"));
        assertEquals(2000, Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW"));
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1500}).build());
        // The baseline moved to the restarted reading of 1000, so 1500 counts 500, while the 2000
        // kept as offset stays aside.
        assertEquals(500, Preferences.getInt("CURRENT_TRACKED_STEPS"));
        // a jump of more than 200,000 steps is not believed
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{300000}).build());
        // From the baseline of 1000, the reading 300000 is 299000 steps ahead, over the limit, so
        // the count drops to 0 and the reading itself becomes the new baseline.
        assertEquals(0, Preferences.getInt("CURRENT_TRACKED_STEPS"));
        assertEquals(300000L, Preferences.getLong("PREVIOUS_STEPS"));
        // 300700 is 700 above the new baseline; nothing is asserted until the next alarm runs.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{300700}).build());

        fire();
        // 2700 is the 700 counted since the baseline of 300000 plus the 2000 offset kept from
        // before the restart.
        assertEquals(2700, Preferences.getInt("STEPS_TO_LOG"));
    }
}
