/*
 * Handles the midnight alarm: it raises TIP_COUNT, closes out the day's step count and sets up the
 * midnight alarm again. updateResetData puts CURRENT_TRACKED_STEPS plus the restart offset into
 * STEPS_TO_LOG. When the preferred counter is DROOBI, it first has getReadingsFromAPI check
 * yesterday's server readings, and logSteps runs only if no reading already covers the count. Each
 * outcome of the logSteps request ends in keepLocalRecordOfSteps, which keeps at most 90 daily
 * entries. keepLocalRecordOfCurrentSteps is static, and StepsTasks calls it on each sensor update
 * to track today's count and the offset.
 */
package com.draverio.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Excercise;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.model.DailySteps;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Unit;
import com.draverio.android.network.Network;
import com.draverio.android.utils.AlarmUtil;
import com.draverio.android.utils.CrashUtil;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class MidnightTasks extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent.hasExtra("MIDNIGHT_ALARM")) {
                if (intent.getBooleanExtra("MIDNIGHT_ALARM", false)) {
                    if (context != null) {
                        // A stored -1 is first raised to 1, so the increment stores 2. Any other
                        // value grows by one, so 5 becomes 6.
                        int tipCount = Preferences.getInt("TIP_COUNT");
                        if (tipCount == -1) {
                            tipCount = 1;
                        }
                        tipCount += 1;
                        Preferences.update("TIP_COUNT", tipCount);

                        // Runs only with a non-null context. It rewrites the step preferences and
                        // may start the asynchronous server check.
                        updateResetData();
                    }
                    // Called whenever the flag is true, even if context is null.
                    AlarmUtil.setupMidnightAlarm(context);
                }
            }
        } catch (Exception e) {
            CrashUtil.log(e);
        }
    }

    /**
     * Posts the given count for yesterday. Two guards apply: at least ten minutes (600000 ms) must
     * have passed since the MidnightTaskClass time, and the count must be positive. A zero count
     * sends nothing and writes no local record.
     */
    public void logSteps(final double steps) {
        if (AppState.timeSinceLastTime("MidnightTaskClass") > 60 * 10 * 1000) {
            if (steps > 0) {
                // Records a time under StepsSyncClass before the request is made.
                AppState.setLastTime("StepsSyncClass");
                try {
                    final PatientServices patientServices = Network.getPatientServices();

                    // The count is sent divided by 100, so 8500 steps becomes 85.0.
                    final LoggableReading reading = new LoggableReading(steps / 100, Unit.MINUTES, 35, 2);

                    // calculating time to log the steps for
                    final Calendar yesterday = Calendar.getInstance();
                    // The timestamp is 18:00:00.000 on the previous calendar day, so a run just
                    // after midnight dates the reading to the day that just ended.
                    yesterday.add(Calendar.DAY_OF_MONTH, -1);
                    yesterday.set(Calendar.HOUR_OF_DAY, 18);
                    yesterday.set(Calendar.MINUTE, 0);
                    yesterday.set(Calendar.SECOND, 0);
                    yesterday.set(Calendar.MILLISECOND, 0);
                    reading.setReadingTimestamp(yesterday.getTimeInMillis());

                    // LD_FINAL_STEPS_LOGGED holds the day-of-year of the last accepted upload. If
                    // it matches, nothing is sent and no local record is written.
                    if (Preferences.getInt("LD_FINAL_STEPS_LOGGED") != yesterday.get(Calendar.DAY_OF_YEAR)) { // checking if current steps is not already committed
                        // With this remote flag set, the count is only kept locally, marked
                        // unsynced.
                        if (!RemotePrefs.getBoolean("Stop_Droobi_Tracker_Sync")) {
                            patientServices.updateSteps(reading).enqueue(new Callback<JSONObject>() {
                                @Override
                                public void onResponse(Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                                    JSONObject jsonObject = response.body();
                                    if (!response.isSuccessful()) {
                                        // A non-success status keeps the count locally as unsynced
                                        // and leaves LD_FINAL_STEPS_LOGGED unchanged, so the day
                                        // can be sent again later.
                                        keepLocalRecordOfSteps(yesterday, steps, false);
                                        return;
                                    }

                                    AppState.setLastTime("LT_STEPS_LOGGED");
                                    // Retrofit calls onResponse for any HTTP reply, so the day is
                                    // marked as logged only for a successful status code.
                                    Preferences.update("LD_FINAL_STEPS_LOGGED", yesterday.get(Calendar.DAY_OF_YEAR));

                                    keepLocalRecordOfSteps(yesterday, steps, true);

                                    Calendar calendar = Calendar.getInstance();
                                }

                                @Override
                                public void onFailure(Call<JSONObject> call, Throwable t) {
                                    // A network failure takes the same path as a non-success
                                    // status.
                                    keepLocalRecordOfSteps(yesterday, steps, false);
                                }
                            });
                        } else {
                            keepLocalRecordOfSteps(yesterday, steps, false);
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Fetches yesterday's readings (first argument 2) and calls logSteps only when none of them
     * already covers the given count.
     */
    private void getReadingsFromAPI(final double steps) {
        // Noon of yesterday is only an anchor; the query bounds come from
        // DateTimeUtils.getStartOfDay and getEndOfDay applied to it.
        final Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        yesterday.set(Calendar.HOUR_OF_DAY, 12);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        yesterday.set(Calendar.MILLISECOND, 0);

        PatientServices patientServices = Network.getPatientServices();
        patientServices.getPatientReadings(2, DateTimeUtils.getStartOfDay(yesterday).getTime(), DateTimeUtils.getEndOfDay(yesterday).getTime()).enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, retrofit2.Response<PatientReadings> response) {
                final PatientReadings patientReadings = response.body();
                // A null body, as with an error response that has no content, ends here with
                // neither a log nor a local record.
                if (patientReadings != null) {
                    int index = 0;
                    boolean matchFound = false;
                    try {
                        for (; index < patientReadings.getData().size(); index++) {
                            // A match needs a STEPS reading whose value times 100 exceeds the
                            // local count. With 7000 steps, a reading of 80 (8000) matches, while
                            // 60 or exactly 70 does not.
                            if (steps < patientReadings.getData().get(index).getValue() * 100 && patientReadings.getData().get(index).getTypeId() == Excercise.STEPS) {
                                matchFound = true;
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // a server reading already covers these steps, so nothing is logged
                    if (matchFound) {
                        try {
                            double loggedValue = patientReadings.getData().get(index).getValue();
                        } catch (Exception e) {
                        }
                    } else {
                        // Also reached when reading the list threw part way through, since
                        // matchFound stays false.
                        logSteps(steps);
                    }
                }
            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable t) {
                // A failed query still posts the steps.
                logSteps(steps);
            }
        });
    }

    /**
     * Only the newest entry is compared with the date. On the same day it is overwritten with the
     * new count and sync flag; otherwise a new entry is appended. Counts are converted with
     * NumberUtil.getInt.
     */
    public void keepLocalRecordOfSteps(Calendar date, double currentSteps, boolean isSynced) {
        boolean doesStepsExist = false;
        List<DailySteps> list = (List) Preferences.getList("LOGGED_STEPS_DATA");
        if (list == null) {
            list = new ArrayList<>();
        }

        if (list.size() > 0) {
            DailySteps stepsObject = list.get(list.size() - 1);
            if ((stepsObject).isDateSame(date)) {
                doesStepsExist = true;
                list.get(list.size() - 1).setSynced(isSynced);
                list.get(list.size() - 1).setSteps(NumberUtil.getInt(currentSteps));

                Preferences.update("LOGGED_STEPS_DATA", list);
            }
        }

        if (!doesStepsExist) {
            list.add(new DailySteps(date, NumberUtil.getInt(currentSteps), isSynced));

            // Caps the list at 90 entries by dropping index 0, the oldest, after an append.
            if (list.size() > 90) {
                list.remove(0);
            }
            Preferences.update("LOGGED_STEPS_DATA", list);
        }
    }

    /**
     * Keeps one record for today next to the restart offset, using CURRENT_TRACKED_STEPS as
     * written by StepsTasks.onSensorChanged.
     */
    public static void keepLocalRecordOfCurrentSteps() {
        double currentSteps = Preferences.getInt("CURRENT_TRACKED_STEPS");
        final Calendar currentTime = Calendar.getInstance();
        DailySteps stepsLoggedToday = Preferences.getObject("DROOBI_TRACKER_STEPS_LOGGED_TODAY", DailySteps.class);
        if (stepsLoggedToday == null) { //    first time it stores
            stepsLoggedToday = new DailySteps(currentTime, NumberUtil.getInt(currentSteps), false);
        } else if (!DateTimeUtils.isToday(stepsLoggedToday.getDate())) {
            Preferences.update("STEPS_OFFSET_FOR_RESTART_NEW_NEW", 0);
            stepsLoggedToday = new DailySteps(currentTime, NumberUtil.getInt(currentSteps), false);
        } else if (DateTimeUtils.isToday(stepsLoggedToday.getDate()) && currentSteps < stepsLoggedToday.getSteps()) {
            if (Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW") == 0) {
                Preferences.update("STEPS_OFFSET_FOR_RESTART_NEW_NEW", stepsLoggedToday.getSteps());
                stepsLoggedToday = new DailySteps(currentTime, NumberUtil.getInt(currentSteps), false);
            }
        }
        // In the remaining case, today with a count that is not lower, the stored record is
        // written back unchanged.
        Preferences.update("DROOBI_TRACKER_STEPS_LOGGED_TODAY", stepsLoggedToday);
    }

    /**
     * Closes the day. Example: current 3000, offset 500 and PREVIOUS_STEPS 10000 give STEPS_TO_LOG
     * 3500, PREVIOUS_STEPS 13000, offset 0 and current 0.
     */
    public void updateResetData() {
        int currentSteps = Preferences.getInt("CURRENT_TRACKED_STEPS");
        currentSteps += Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW");
        Preferences.update("STEPS_TO_LOG", currentSteps);

        if (AppState.getPreferredStepCounter() == Devices.DROOBI) {
            // The count is passed by value, so the resets below do not change what the
            // asynchronous check compares or sends.
            getReadingsFromAPI(currentSteps);
        }

        // carry the current steps over into the previous steps
        long previousSteps = Preferences.getLong("PREVIOUS_STEPS");
        // Only the raw current count moves into PREVIOUS_STEPS, not the offset. A next sensor
        // total of 13000 in the example then reads as 0 steps.
        previousSteps += Preferences.getInt("CURRENT_TRACKED_STEPS");
        Preferences.update("PREVIOUS_STEPS", previousSteps);

        //  once resetting, current info is stored in steps-to-log
        Preferences.update("STEPS_TO_LOG", currentSteps);

        // reset the restart offset
        Preferences.update("STEPS_OFFSET_FOR_RESTART_NEW_NEW", 0);

        //  reset current steps to 0
        Preferences.update("CURRENT_TRACKED_STEPS", 0);

        AppState.setLastTime("RESET_DROOBI_TRACKER");
    }

}
