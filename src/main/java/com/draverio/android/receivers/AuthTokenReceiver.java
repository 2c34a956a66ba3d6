/*
 * Runs when an alarm intent has ALARM_AUTH_TOKEN set to true. It starts the AuthTokenSync job
 * under id 7002 and asks AlarmUtil for the next alarm. Any exception goes to CrashUtil.
 */
package com.draverio.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draverio.android.jobs.AuthTokenSync;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.CrashUtil;
import com.draverio.android.utils.JobUtil;

public class AuthTokenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.getBooleanExtra("ALARM_AUTH_TOKEN", false)) {
                if (context != null) {
                    JobUtil.runJob(context, 7002, AuthTokenSync.class);
                }
                // 1800000 ms is 30 minutes. This call is made even when context is null.
                AlarmUtil.setUpNextRetentionAlarmForAuthToken(context, 1800000L);
            }
        } catch (Exception e) {
            CrashUtil.log(e);
        }
    }

}
