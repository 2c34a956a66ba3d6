/*
 * When an alarm intent has a true ALARM_RETENTION extra, runs RetentionPushNotificationJob under
 * id 5434 and asks AlarmUtil for the next retention alarm. Exceptions go to CrashUtil.
 */
package com.draverio.android.receivers;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draverio.android.data.Constants;
import com.draverio.android.jobs.RetentionPushNotificationJob;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.CrashUtil;
import com.draverio.android.utils.JobUtil;

/**
 * Class for fetching on time alerts and retaining the same
 */

public class RetentionSync extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.hasExtra(Constants.EXTRAS.ALARM_RETENTION)) {
                boolean retention = intent.getBooleanExtra(Constants.EXTRAS.ALARM_RETENTION, false);
                if (retention) {
                    if (context != null) {
                        JobUtil.runJob(context, 5434, RetentionPushNotificationJob.class);
                    }

                    // The next alarm is requested AlarmManager.INTERVAL_DAY (24 hours) ahead, and
                    // only when the flag is true. This call is made even if context is null.
                    AlarmUtil.setUpNextRetentionAlarm(context, AlarmManager.INTERVAL_DAY);
                }
            }
        } catch (Exception e) {
            CrashUtil.log(e);
        }
    }

}
