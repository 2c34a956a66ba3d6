/*
 * Job that shows a local notification for one reminder passed as JSON in the job extras.
 * onStartJob parses it into the reminder field, which sendPushNotification, showNotification,
 * canSendPushNotification and getReminderClass all read, so it must be set before they run. The
 * notification is posted only when today's weekday is among the reminder's weekdays. Its title,
 * text and target activity follow the reminder type, and tapping it opens that activity above
 * HomeActivity. The job then cancels any schedule under its own id and reports that no work
 * remains.
 */
package com.draverio.android.jobs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.draverio.android.R;
import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.bgl.BGLActivity;
import com.draverio.android.features.food.FoodActivity;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.features.splash.SplashActivity;
import com.draverio.android.features.weight.WeightActivity;
import com.draverio.android.model.RetentionState;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.JobUtil;
import com.draverio.android.utils.JsonUtil;
import com.draverio.android.utils.LocaleManager;

import java.util.Calendar;

public class ReminderPushNotificationJob extends JobService {

    public static final int ID = 5433;
    private static final String TAG = "PushNotificatioJob";

    /**
     * Set in onStartJob from the job extras; while it is null, canSendPushNotification returns
     * false and nothing is shown.
     */
    private Reminder reminder;

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Job started");
        String reminderObj = params.getExtras().getString(Constants.EXTRAS.REMINDER);
        reminder = JsonUtil.fromJson(reminderObj, Reminder.class);
        sendPushNotification();
        // Cancels the schedule under this job id once the notification attempt is over.
        JobUtil.cancelJob(this, ReminderPushNotificationJob.ID);
        // False means all the work was done synchronously, so no jobFinished call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "Job cancelled before completion");
        // True asks the system to reschedule the job if it is stopped early.
        return true;
    }

    void sendPushNotification() {
        try {
            if (canSendPushNotification()) {
                // Defaults to the bgl strings, so any type other than 1, 3 or 4 gets the same
                // title and text as type 3.
                String title = LocaleManager.getString(R.string.noti_title_bgl);
                String text = LocaleManager.getString(R.string.noti_subtext_bgl);
                switch (reminder.getType()) {
                    case 1:
                        title = LocaleManager.getString(R.string.noti_title_food);
                        // Only the food text takes an argument, the reminder's name.
                        text = LocaleManager.getString(R.string.noti_subtext_food, reminder.getName());
                        break;
                    case 3:
                        title = LocaleManager.getString(R.string.noti_title_bgl);
                        text = LocaleManager.getString(R.string.noti_subtext_bgl);
                        break;
                    case 4:
                        title = LocaleManager.getString(R.string.noti_title_weight);
                        text = LocaleManager.getString(R.string.noti_subtext_weight);
                        break;
                }

                // getReminderClass maps the same type codes to an activity and falls back to
                // SplashActivity for any other type.
                Intent intent = new Intent(this, getReminderClass());
                String CHANNEL_ID = "Reminders";
                showNotification(this, title, text, CHANNEL_ID, intent);
            }
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    public void showNotification(Context context, String title, String message, String CHANNEL_ID, Intent intent) {
        NotificationManager notification = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        try {
            CharSequence name = CHANNEL_ID;
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // Creating a channel whose id already exists is allowed, so doing it before every post
            // makes sure the channel exists when notify runs.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notification.createNotificationChannel(notificationChannel);

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.drawable.splash_logo)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    .setAutoCancel(true)
                    .setChannelId(CHANNEL_ID)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            // HomeActivity goes on the stack first, so pressing back from the reminder's activity
            // returns to it instead of leaving the app.
            stackBuilder.addNextIntent(new Intent(this, HomeActivity.class));
            stackBuilder.addNextIntent(intent);
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(resultPendingIntent);
            // The reminder id serves as the notification id, so each reminder has its own
            // notification and a repeat for the same reminder replaces the earlier one.
            notification.notify(reminder.getId(), builder.build());

        } catch (Exception e) {
        }
    }

    public boolean canSendPushNotification() {
        boolean cansend = false;
        Calendar calendar = Calendar.getInstance();
        if (reminder != null) {
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the stored
            // weekdays must use the same numbering; for example [2, 4] allows Monday and Wednesday
            // only, and an empty list never allows a post.
            for (int j = reminder.getWeekdays().size()-1; j >= 0; j--) {
                if (reminder.getWeekdays().get(j) == calendar.get(Calendar.DAY_OF_WEEK)) {
                    cansend = true;
                    break;
                }
            }
        }
        return cansend;
    }

    /**
     * Scans days_after from the end and returns the position of the last entry equal to the days
     * elapsed since the LAST_SEEN preference, or -1 when nothing matches or state is null; for
     * example [1, 3, 7] with 3 elapsed days gives 1.
     */
    public int getIndexForNotification(RetentionState state) {
        long last_seen = Preferences.getLong("LAST_SEEN");
        long today = Calendar.getInstance().getTimeInMillis();
        if (state != null) {
            for (int j = state.getDays_after().size() - 1; j >= 0; j--) {
                if (DateTimeUtils.elapsedDays(last_seen, today) == state.getDays_after().get(j)) {
                    return j;
                }
            }
        }
        return -1;
    }

    /**
     * Returns SplashActivity for unknown types and also when reading the type throws, as it does
     * when no reminder is set.
     */
    public Class getReminderClass() {
        Class clazz = null;

        try {
            switch (reminder.getType()) {
                case 1:
                    clazz = FoodActivity.class;
                    break;
                case 3:
                    clazz = BGLActivity.class;
                    break;
                case 4:
                    clazz = WeightActivity.class;
                    break;
            }
        } catch (Exception e) {

        }

        if (clazz != null) {
            return clazz;
        }

        return SplashActivity.class;
    }
}
