/*
 * When an alarm intent has the reminder flag set, takes the Reminder from the intent's BUNDLE
 * extra and runs ReminderPushNotificationJob under id 5433 with it. It then passes the same
 * reminder to AlarmUtil.setUpReminder.
 */
package com.draverio.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draverio.android.data.Constants;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.jobs.ReminderPushNotificationJob;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.CrashUtil;
import com.draverio.android.utils.JobUtil;

/**
 * Class for fetching a reminder and retaining the same
 */

public class ReminderSync extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getBooleanExtra(Constants.EXTRAS.ALARM_REMINDER, false)) {
                // A missing BUNDLE extra, or a value that is not a Reminder, throws here. The
                // catch sends it to CrashUtil, and no job or alarm is set.
                Reminder reminder = (Reminder) intent.getBundleExtra("BUNDLE").get(Constants.EXTRAS.REMINDER);
                if (context != null) {
                    JobUtil.runJob(context, 5433, ReminderPushNotificationJob.class, reminder);
                }
                AlarmUtil.setUpReminder(context, reminder);
            }
        } catch (Exception e) {
            CrashUtil.log(e);
        }
    }

}
