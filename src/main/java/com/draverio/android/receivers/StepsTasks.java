/*
 * On each steps alarm, registers the step counter listener and copies today's total into
 * STEPS_TO_LOG, then sets the steps alarm again. The static registeredListener lets each alarm
 * unregister the previous instance's listener first. onSensorChanged turns the sensor's running
 * total into a count since PREVIOUS_STEPS, stores it in CURRENT_TRACKED_STEPS and calls
 * MidnightTasks.keepLocalRecordOfCurrentSteps. PREVIOUS_STEPS is set to -1 by ResetAlarmsReceiver
 * after boot and moved forward by MidnightTasks at midnight; both decide where the count starts.
 */
package com.draverio.android.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.CrashUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class StepsTasks extends BroadcastReceiver implements SensorEventListener {

    /**
     * Set in getStepsFromTracker. unregisterStepsListener does nothing while it is still null.
     */
    SensorManager sensorManager = null;
    /**
     * Set in onReceive, and getStepsFromTracker needs it, so it must be called after onReceive.
     */
    Context context;
    /**
     * totalSteps holds the last raw total that the sensor reported.
     */
    long totalSteps = 0, lastLoggedTime = 0;
    // The listener that the last STEPS_ALARM registered; the next alarm replaces it.
    static StepsTasks registeredListener = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stored before anything else, because getStepsFromTracker reads this field.
        this.context = context;
        try {
            if (intent.hasExtra("STEPS_ALARM")) {
                if (intent.getBooleanExtra("STEPS_ALARM", false)) {
                    if (context != null) {
                        getStepsFromTracker();
                        // Sensor events are delivered after onReceive returns, so this total uses
                        // CURRENT_TRACKED_STEPS as earlier events left it. With 2500 tracked and
                        // an offset of 4000, it stores 6500.
                        Preferences.update("STEPS_TO_LOG", Preferences.getInt("CURRENT_TRACKED_STEPS") +
                                Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW"));
                    }
                    AlarmUtil.setAlarmForSteps(context);
                }
            }
        } catch (Exception e) {
            CrashUtil.log(e);
        }
    }

    /**
     * Posts the given count for yesterday only at 06:00 or later local time, and only when it is
     * positive. The response is not read.
     */
    public void logSteps(final double steps) {
        Calendar calendar = Calendar.getInstance();
        if(calendar.get(Calendar.HOUR_OF_DAY) >= 6) {
            if (steps > 0) {
                // The time is recorded before the request, whatever its outcome.
                AppState.setLastTime("LT_STEPS_LOGGED");
                try {
                    // As in MidnightTasks, the count is sent divided by 100, so 8500 steps becomes
                    // 85.0.
                    final LoggableReading reading = new LoggableReading(steps / 100, Unit.MINUTES, 35, 2);
                    PatientServices patientServices = Network.getPatientServices();
                    final Calendar yesterday = Calendar.getInstance();
                    yesterday.add(Calendar.DAY_OF_MONTH, -1);
                    // The timestamp is 17:02:00.000 on the previous calendar day.
                    yesterday.set(Calendar.HOUR_OF_DAY, 17);
                    yesterday.set(Calendar.MINUTE, 2);
                    yesterday.set(Calendar.SECOND, 0);
                    yesterday.set(Calendar.MILLISECOND, 0);
                    reading.setReadingTimestamp(yesterday.getTimeInMillis());

                    patientServices.updateSteps(reading).enqueue(new Callback<JSONObject>() {

                        @Override
                        public void onResponse(Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                            JSONObject jsonObject = response.body();
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                        }

                    });
                } catch (Exception e) {
                }
            }
        }
    }


    /**
     * Does nothing when the device has no sensor service or no step counter sensor.
     */
    public void getStepsFromTracker() {
        sensorManager = ((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        if (sensorManager != null) {
            Sensor mStepsSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (mStepsSensor != null) {
                // The listener stays registered until the next alarm registers its own.
                if (registeredListener != null) {
                    // Removes the previous instance's listener before this one is added.
                    registeredListener.unregisterStepsListener();
                }
                // SENSOR_DELAY_FASTEST asks for events as often as the sensor can deliver them.
                sensorManager.registerListener(this, mStepsSensor, SensorManager.SENSOR_DELAY_FASTEST);
                registeredListener = this;
            }
        }
    }

    /**
     * Removes this instance from every sensor on its manager.
     */
    public void unregisterStepsListener() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        try {
            // A stored value below zero, the -1 set after boot, makes the current raw total the
            // new baseline. So a first event of 250 gives 0 steps, and a later 1250 gives 1000.
            long previousSteps = Preferences.getLong("PREVIOUS_STEPS");
            totalSteps = (long) sensorEvent.values[0];
            previousSteps = previousSteps < 0 ? totalSteps : previousSteps;
            int currentSteps = (int) (totalSteps - previousSteps);
            // A total below the baseline, for example 500 against 13000, resets the baseline to
            // the total and the count to 0.
            if (currentSteps < 0) {
                currentSteps = 0;
                previousSteps = totalSteps;
            }
            // A jump of more than 200000 steps is treated the same way: the count becomes 0 and
            // the baseline moves to the total.
            if (currentSteps > 200000) {
                currentSteps = 0;
                previousSteps = totalSteps;
            }
            Preferences.update("PREVIOUS_STEPS", previousSteps);
            Preferences.update("CURRENT_TRACKED_STEPS", currentSteps);
            // Runs after CURRENT_TRACKED_STEPS is written, because that method reads it.
            MidnightTasks.keepLocalRecordOfCurrentSteps();
            //  keep a timestamped trace of the step updates
            Preferences.update("TEMP_TEST_DATA", Preferences.getString("TEMP_TEST_DATA") + new Date().toString() + " : " + currentSteps + "\n");
            Log.d("TEMP_TEST_DATA", new Date().toString() + " : " + currentSteps);
        } catch (Exception e) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Uses the fixed id 100, so each call replaces the previous notification from this method.
     */
    public void showNotification(Context context, String title, String message, String channelId, Intent intent) {
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);
            nManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.splash_logo)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setAutoCancel(true)
                    .setChannelId(channelId)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message));

            // Creates an explicit intent for an Activity in your app
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            Intent resultIntent = new Intent(context, HomeActivity.class);
            stackBuilder.addNextIntent(resultIntent);
            // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent and updates its
            // extras. FLAG_IMMUTABLE keeps it from being changed later.
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            0,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    );
            mBuilder.setContentIntent(resultPendingIntent);
            nManager.notify(100, mBuilder.build());
        } catch (Exception e) {
        }
    }

}
