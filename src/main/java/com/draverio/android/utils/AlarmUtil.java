/*
 * Schedules one-shot exact wake-up alarms that fire broadcasts to the retention, reminder,
 * auth-token, midnight and steps receivers. Each method builds an explicit Intent carrying a flag
 * extra and wraps it in an immutable broadcast PendingIntent keyed by a request code. It then
 * computes a wall-clock trigger time and passes it to AlarmManager.setExactAndAllowWhileIdle with
 * RTC_WAKEUP. On API 31 and above an alarm is set only when canScheduleExactAlarms returns true;
 * otherwise nothing is scheduled and nothing is reported. Every method catches all exceptions and
 * only logs them at debug level, so callers never learn of a failure.
 */
package com.draverio.android.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.draverio.android.data.Constants;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.reminders.model.Reminder;
import com.draverio.android.receivers.AuthTokenReceiver;
import com.draverio.android.receivers.MidnightTasks;
import com.draverio.android.receivers.ReminderSync;
import com.draverio.android.receivers.RetentionSync;
import com.draverio.android.receivers.StepsTasks;

import java.util.Calendar;

public class AlarmUtil {


    /**
     * Request codes for the broadcast PendingIntents. Android matches a PendingIntent by request
     * code and target component, ignoring extras, so setting an alarm again with the same code and
     * receiver replaces the earlier alarm instead of adding a second one.
     */
    public static final int ALARM_ID = 1334;
    public static final int ALARM_ID_AUTH_TOKEN = 1335;
    public static final int ALARM_ID_MIDNIGHT = 1336;
    public static final int ALARM_ID_STEPS = 1337;

    /**
     * Sets a retention alarm forTime milliseconds from now, but only when no retention
     * PendingIntent under ALARM_ID exists yet, so repeated calls do not push a pending alarm
     * further back.
     */
    public static void setUpRetentionAlarm(Context context, long forTime){
        try {
            // FLAG_NO_CREATE returns null instead of creating one when nothing matches. Because
            // extras are ignored in matching, this lookup without the extra still finds the
            // PendingIntent created here or in setUpNextRetentionAlarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID, new Intent(context, RetentionSync.class),
                    PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if(pendingIntent == null) {
                // LAST_SEEN is written only on the branch that creates a new alarm, not on calls
                // that find one already pending.
                Preferences.update("LAST_SEEN", Calendar.getInstance().getTimeInMillis());
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID,
                        new Intent(context, RetentionSync.class).putExtra(Constants.EXTRAS.ALARM_RETENTION, true), PendingIntent.FLAG_IMMUTABLE);
                if(alarmManager != null) {
                    // The trigger time is absolute wall-clock time, for example forTime 3600000
                    // gives one hour after now.
                    long currentTime = Calendar.getInstance().getTimeInMillis() + forTime;
                    // From API 31 exact alarms need permission. Without it the call is skipped
                    // silently and no fallback inexact alarm is set.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if(alarmManager.canScheduleExactAlarms()){
                            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTime, pendingIntent);
                        }
                        else {
                            //Missing permission
                        }

                    }
                    else {
                        // Below API 31 no permission check is needed, so the alarm is set
                        // directly.
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTime, pendingIntent);
                    }
                }
            }
        }
        catch (Exception e){
            // Errors go only to the debug log, so a failed schedule is invisible to the caller.
            Log.d(AlarmUtil.class.getName(), e.toString());
        }
    }

    /**
     * Sets the retention alarm unconditionally. FLAG_UPDATE_CURRENT reuses the ALARM_ID
     * PendingIntent, so any retention alarm already pending is replaced by this new trigger time.
     * Unlike setUpRetentionAlarm, this method does not touch LAST_SEEN.
     */
    public static void setUpNextRetentionAlarm(Context context, long forTime){
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, RetentionSync.class);
            intent.putExtra(Constants.EXTRAS.ALARM_RETENTION, true);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if(alarmManager != null) {
                long currentTime = Calendar.getInstance().getTimeInMillis()+forTime;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(alarmManager.canScheduleExactAlarms()){
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTime, pendingIntent);
                    }
                    else {
                        //Missing permission
                    }
                }
                else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTime, pendingIntent);
                }
            }
        }
        catch (Exception e){
            Log.d(AlarmUtil.class.getName(), e.toString());
        }
    }

    /**
     * Schedules a reminder for the next time of day given by the reminder's new time. Using the
     * reminder id as request code gives each reminder its own alarm, and a later call for the same
     * id replaces it.
     */
    public static void setUpReminder(Context context, Reminder reminder){
        try {
            if(reminder == null) return;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, ReminderSync.class);
            intent.putExtra(Constants.EXTRAS.ALARM_REMINDER, true);
            Bundle bundle = new Bundle();
            // The reminder travels serialized inside a nested Bundle stored under the "BUNDLE"
            // extra. The receiver must read it from there.
            bundle.putSerializable(Constants.EXTRAS.REMINDER, reminder);
            intent.putExtra("BUNDLE", bundle);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Starts from the current date and time and copies only the hour and minute, so the
            // date part of getNewTime is ignored. Milliseconds keep their current value.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, reminder.getNewTime().get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, reminder.getNewTime().get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, 0);
            // If that time has already passed today, the alarm moves to tomorrow. For example, at
            // 18:30 a reminder for 08:15 becomes tomorrow 08:15:00, while one for 20:00 stays
            // today.
            if(Calendar.getInstance().getTimeInMillis() > calendar.getTimeInMillis())
                calendar.add(Calendar.DATE, 1);
            if(alarmManager != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(alarmManager.canScheduleExactAlarms()){
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    }
                    else {
                        //Missing permission
                    }
                }
                else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
        catch (Exception e){
            Log.d(AlarmUtil.class.getName(), e.toString());
        }
    }

    /**
     * Cancels a reminder's alarm. It rebuilds a PendingIntent with the same receiver and request
     * code; since extras are not compared, it matches the one made by setUpReminder.
     */
    public static void cancelReminder(Context context, Reminder reminder){
        try {
            if(reminder == null) return;
            Intent intent = new Intent(context, ReminderSync.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.getId(), intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // There is no null check on alarmManager here. A null would throw, and the exception
            // would be caught and logged below.
            alarmManager.cancel(pendingIntent);
        }
        catch (Exception e){
            Log.d(AlarmUtil.class.getName(), e.toString());
        }
    }


    /**
     * Same pattern as setUpNextRetentionAlarm, but targets AuthTokenReceiver under its own request
     * code, so it never replaces the retention alarm.
     */
    public static void setUpNextRetentionAlarmForAuthToken(Context context, long forTime){
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, AuthTokenReceiver.class);
            intent.putExtra("ALARM_AUTH_TOKEN", true);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID_AUTH_TOKEN, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if(alarmManager != null) {
                long currentTime = Calendar.getInstance().getTimeInMillis()+forTime;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(alarmManager.canScheduleExactAlarms()){
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTime, pendingIntent);
                    }
                    else {
                        //Missing permission
                    }
                }
                else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, currentTime, pendingIntent);
                }
            }
        }
        catch (Exception e){
            Log.d(AlarmUtil.class.getName(), e.toString());
        }
    }

    /**
     * Always targets 00:00:30 of the next calendar day. For example, a call at 23:59:50 fires 40
     * seconds later, while a call at 00:00:10 fires almost a day later rather than 20 seconds
     * later.
     */
    public static void setupMidnightAlarm(Context context){
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, MidnightTasks.class);
            intent.putExtra("MIDNIGHT_ALARM", true);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID_MIDNIGHT, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 30);
            if(alarmManager != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(alarmManager.canScheduleExactAlarms()){
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    }
                    else {
                        //Missing permission
                    }
                }
                else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
        catch (Exception e){
            Log.d(AlarmUtil.class.getName(), e.toString());
        }
    }

    /**
     * Schedules the next steps alarm, normally 30 minutes ahead but pulled closer when 23:50 today
     * is near.
     */
    public static void setAlarmForSteps(Context context){
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, StepsTasks.class);
            intent.putExtra("STEPS_ALARM", true);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_ID_STEPS, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Calendar calendar = Calendar.getInstance();
            Calendar fixedTime = Calendar.getInstance();
            fixedTime.set(Calendar.HOUR_OF_DAY,23);
            fixedTime.set(Calendar.MINUTE,50);
            fixedTime.set(Calendar.SECOND,0);
            fixedTime.set(Calendar.MILLISECOND,0);
            // Whole minutes until 23:50:00 today, truncated toward zero. The value is negative
            // after 23:50.
            final int minutes = (int) ((fixedTime.getTimeInMillis()-calendar.getTimeInMillis())/(60*1000));
            // Only a gap of 6 to 29 minutes fires early, about 2 minutes before 23:50; for
            // example, 23:30 gives 20 and an alarm at 23:48. A call at 23:47 gives 3, falls
            // through, and fires at 00:17; a call at 10:00 gives 830 and fires at 10:30.
            if(minutes>5 && minutes<30){
                calendar.add(Calendar.MINUTE, minutes-2);
            }
            else {
                calendar.add(Calendar.MINUTE,30);
            }
            if(alarmManager != null) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if(alarmManager.canScheduleExactAlarms()){
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                    }
                    else {
                        //Missing permission
                    }
                }
                else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                }
            }
        }
        catch (Exception e){
            Log.d(AlarmUtil.class.getName(), e.toString());
        }
    }
}
