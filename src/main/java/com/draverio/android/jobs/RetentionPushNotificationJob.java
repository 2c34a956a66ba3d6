/*
 * Job that posts one retention notification chosen by the user's current state and by the days
 * elapsed since the stored LAST_SEEN time. sendPushNotification derives a state name from
 * AppState, takes the first RetentionState with that name from Reader.getRetentionStates, and uses
 * getIndexForNotification to pick which of its localized texts to show. A [NAME] placeholder in
 * that text is filled with the patient's first name when one is stored. Tapping the notification
 * opens SplashActivity. The job then cancels its own id and ends without further work.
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
import com.draverio.android.app.AppState;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.splash.SplashActivity;
import com.draverio.android.model.LocalizedText;
import com.draverio.android.model.RetentionState;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.JobUtil;
import com.draverio.android.utils.LocaleManager;
import com.draverio.android.utils.Reader;

import java.util.Calendar;
import java.util.List;

public class RetentionPushNotificationJob extends JobService {

    public static final int ID = 5434;
    private static final String TAG = "PushNotificatioJob";

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Job started");
        sendPushNotification();
        JobUtil.cancelJob(this, RetentionPushNotificationJob.ID);
        // False means the work finished synchronously, so no jobFinished call follows.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "Job cancelled before completion");
        // True asks the system to reschedule the job if it is stopped early.
        return true;
    }

    void sendPushNotification() {
        String state = "SURVEY";
        try {
            List<RetentionState> retentionStates = Reader.getRetentionStates(this);
            // The order of checks decides the state: a SURVEY user state wins, any other non-null
            // user state without a completed program becomes GOAL, and only a null user state or a
            // completed program falls through to login, giving SIGNED_IN or INSTALLED.
            if (AppState.getUserState() != null && AppState.getUserState().equalsIgnoreCase("SURVEY")) {
                state = "SURVEY";
            } else if (AppState.getUserState() != null && !AppState.hasCompletedProgram()) {
                state = "GOAL";
            } else if (AppState.isLoggedIn()) {
                state = "SIGNED_IN";
            } else {
                state = "INSTALLED";
            }
            RetentionState toNotify = null;
            // The first state whose name matches, ignoring case, is used; with no match toNotify
            // stays null and nothing is shown.
            for (int i = 0; i < retentionStates.size(); i++) {
                if (retentionStates.get(i).getState().equalsIgnoreCase(state)) {
                    toNotify = retentionStates.get(i);
                    break;
                }
            }
            if (toNotify != null) {
                // The index ties the two lists together: the days_after entry at position j
                // selects notification text j.
                int notiIndex = getIndexForNotification(toNotify);
                LocalizedText localizedText = toNotify.getNotificationList().get(notiIndex);
                String text = localizedText.localize();
                // [NAME] stays in the text when the user info, its patient or the first name is
                // null.
                if (text.contains("[NAME]") && AppState.getUserInfo() != null &&
                        AppState.getUserInfo().getPatient() != null &&
                        AppState.getUserInfo().getPatient().getFirstName() != null) {
                    text = text.replace("[NAME]", AppState.getUserInfo().getPatient().getFirstName());
                }
                if (notiIndex >= 0) {
                    Intent intent = new Intent(this, SplashActivity.class);
                    String CHANNEL_ID = "Reminders";
                    // The title is always the app name; only the body changes with state and day
                    // count.
                    showNotification(this, LocaleManager.getString(R.string.app_name), text, CHANNEL_ID, intent);
                }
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
            // Only the splash screen is on the back stack, unlike the reminder job, which puts
            // HomeActivity underneath.
            stackBuilder.addNextIntent(intent);
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(resultPendingIntent);
            // A fixed notification id of 0 means each retention notification replaces the previous
            // one posted here.
            notification.notify(0, builder.build());

        } catch (Exception e) {
        }
    }

    /**
     * Uses the same day-count match as getIndexForNotification but returns only whether one
     * exists; for example days_after [1, 3, 7] gives true with 7 elapsed days and false with 5.
     */
    public boolean canSendPushNotification(RetentionState state) {
        boolean cansend = false;
        long last_seen = Preferences.getLong("LAST_SEEN");
        long today = Calendar.getInstance().getTimeInMillis();
        if (state != null) {
            for (int j = state.getDays_after().size()-1; j >= 0; j--) {
                if (DateTimeUtils.elapsedDays(last_seen, today) == state.getDays_after().get(j)) {
                    cansend = true;
                    break;
                }
            }
        }
        return cansend;
    }

    /**
     * Scans days_after from the end, so with duplicates the last position wins: [2, 5, 5] with 5
     * elapsed days gives 2. It returns -1 when nothing matches or state is null.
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
}
