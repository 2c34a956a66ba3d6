/*
 * After boot, reboot or an app update, this receiver sets the alarms and jobs up again. Active
 * food, blood glucose and weight reminders get their alarms back first. Then come the auth token
 * alarm when Withings is connected, the step counter baseline after a boot, the midnight alarm,
 * and the steps and weight sync jobs. A failure while restoring reminders stops the whole run. A
 * failure in the second part is swallowed.
 */
package com.draverio.android.receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.jobs.StepsSync;
import com.draverio.android.jobs.WeightSync;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.CrashUtil;
import com.draverio.android.utils.JobUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This broadcast receiver is called when the phone is rebooted or the app is updated and alarms are cleared.
 * It sets all the alarms up again.
 */

public class ResetAlarmsReceiver extends BroadcastReceiver {

    /**
     * Static, so the counter is shared by all instances. Each showNotification call raises it
     * first, so every notification gets a new id.
     */
    public static int notificationId = 101;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Any other action, or no action at all, returns at once.
            if (intent.getAction() == null || !(intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("android.intent.action.REBOOT") || intent.getAction().equals("android.intent.action.MY_PACKAGE_REPLACED"))) {
                return;
            }
            // Any of the three lists may be null; each null is replaced by an empty list.
            List<Reminder> reminders1 = (List) Preferences.getList("REMINDERS_FOOD");
            List<Reminder> reminders2 = (List) Preferences.getList("REMINDERS_BGL");
            List<Reminder> reminders3 = (List) Preferences.getList("REMINDERS_WEIGHT");

            List<Reminder> arrayList = new ArrayList<>();
            arrayList.addAll(reminders1 == null ? new ArrayList<>() : reminders1);
            arrayList.addAll(reminders2 == null ? new ArrayList<>() : reminders2);
            arrayList.addAll(reminders3 == null ? new ArrayList<>() : reminders3);

            for (int i = 0; i < arrayList.size(); i++) {
                // Inactive reminders are skipped and get no alarm.
                if(arrayList.get(i).isActive()) {
                    AlarmUtil.setUpReminder(context, arrayList.get(i));
                }
            }
        } catch (Exception e) {
            CrashUtil.log(e);
            // Returning here means no step reset, midnight alarm or job scheduling happens after a
            // reminder failure.
            return;
        }

        try {
            if (AppState.isWithingsConnected()) {
                // 60000 ms puts the first auth token alarm one minute out. AuthTokenReceiver then
                // keeps it going every 30 minutes.
                AlarmUtil.setUpNextRetentionAlarmForAuthToken(context, 60000L);
            }
            // The step counter sensor restarts from zero after a reboot, so this happens only on
            // boot, not on package replacement. PREVIOUS_STEPS -1 makes the next sensor total the
            // new baseline. The day's count is added to the offset, so 3000 steps become offset
            // 3000, current 0 and STEPS_TO_LOG 3000.
            if (intent.getAction() != null && (intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("android.intent.action.REBOOT"))) {
                Preferences.update("PREVIOUS_STEPS", -1L);
                Preferences.update("STEPS_OFFSET_FOR_RESTART_NEW_NEW", Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW") + Preferences.getInt("CURRENT_TRACKED_STEPS"));
                Preferences.update("CURRENT_TRACKED_STEPS", 0);
                Preferences.update("STEPS_TO_LOG", Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW"));
            }

            // This runs for all three accepted actions.
            AlarmUtil.setupMidnightAlarm(context);
            // Both jobs use 10800000 ms, three hours; 7000 and 7001 are their job ids.
            JobUtil.schedule(context, 7000, StepsSync.class, 10800000L);
            JobUtil.schedule(context, 7001, WeightSync.class, 10800000L);
        } catch (Exception e) {
        }
    }

    /**
     * Creates or updates the channel with channelId as both its id and its name, then posts a
     * notification that closes when tapped.
     */
    public void showNotification(Context context, String title, String message, String channelId, Intent intent) {
        NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationId++;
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

            nManager.notify(notificationId, mBuilder.build());
        } catch (Exception e) {
        }
    }
}
