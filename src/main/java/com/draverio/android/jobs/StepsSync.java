/*
 * Reads today's step count from the user's preferred tracker and posts it to the patient API as a
 * reading. The tracker can be the DROOBI counter, Huawei, Google Fit, Fitbit or Withings.
 * onStartJob keeps the JobParameters in a field that the async callbacks share. syncSteps then
 * picks a branch by tracker, and each branch enqueues a network or Fitness call. Its callback
 * either passes a count to logSteps or ends the job with jobFinished. logSteps applies a 10-minute
 * throttle and a range check before sending the count divided by 100. The Huawei branch can
 * refresh its token through the backend on a 401 and can follow a Location header on a 403.
 */
package com.draverio.android.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.draverio.android.api.BaselessServices;
import com.draverio.android.api.PatientServices;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Excercise;
import com.draverio.android.data.Preferences;
import com.draverio.android.data.RemotePrefs;
import com.draverio.android.features.beingActive.model.Devices;
import com.draverio.android.model.LoggableReading;
import com.draverio.android.model.PatientReadings;
import com.draverio.android.model.Unit;
import com.draverio.android.model.fitbit.FitbitDailyActivity;
import com.draverio.android.model.huawei.HuaweiAuth;
import com.draverio.android.model.huawei.HuaweiStepsResponse;
import com.draverio.android.model.huawei.RequestSteps;
import com.draverio.android.model.withinngs.WithingsDailyActivity;
import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepsSync extends JobService {
    /**
     * Job id for the scheduler; WeightSync uses 7001.
     */
    public static final int ID = 7000;
    private static final String TAG = "StepsSync";

    /**
     * Passed as initialCall when the Huawei call is retried after a token refresh, then cleared.
     * Trace: the first call gets a 401, so the token is refreshed and the retry runs with true;
     * the flag then becomes false. A second 401 refreshes again and retries with false, and a
     * third 401 ends the job. So at most two refreshes happen per run.
     */
    boolean initialFromBE = true;
    /**
     * Kept so that callbacks running after onStartJob has returned can hand it to jobFinished.
     */
    private JobParameters params;
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Job started");
        this.params = params;
        // Skips the whole sync if steps were logged within the last 30 minutes (30*60*1000 =
        // 1,800,000 ms); a skipped run is finished at once.
        if(AppState.timeSinceLastTime("LT_STEPS_LOGGED") > (30*60*1000))
            syncSteps();
        else
            return false;
        // Returning true tells the scheduler that work goes on after this method returns. The job
        // only ends when one of the callbacks calls jobFinished.
        return true;
    }

    /**
     * Returning true asks the scheduler to reschedule when the job is stopped early. Requests
     * already enqueued are not cancelled here.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "Job cancelled before completion");
        return true;
    }

    /**
     * Trackers with no case here get no sync, and the job is finished.
     */
    void syncSteps(){
        Devices stepTracker = AppState.getPreferredStepCounter();
        switch (stepTracker){
            case DROOBI:
                // A remote flag set to true turns off this branch and finishes the job at once.
                if(!RemotePrefs.getBoolean("Stop_Droobi_Tracker_Sync")) {
                    Calendar c = Calendar.getInstance();
                    // Rolls the daily counters first, so that the sum sent below uses today's
                    // values.
                    updateResetData();
                    // Before 01:00 nothing is sent. From 01:00 on, the tracked count plus the
                    // restart offset is checked against the backend, e.g. 5,000 tracked + 300
                    // offset → 5,300.
                    if (c.get(Calendar.HOUR_OF_DAY) >= 1)
                        getReadingsFromAPI(Preferences.getInt("CURRENT_TRACKED_STEPS") + Preferences.getInt("STEPS_OFFSET_FOR_RESTART_NEW_NEW"));
                    else
                        jobFinished(params, false);
                } else
                    jobFinished(params, false);
                break;

            case HUAWEI:
                // Reset on each sync so that the first 401 in this run may refresh the token.
                initialFromBE = true;
                getStepsFromHuawei();
                break;

            case GOOGLE_FIT:
                getStepsFromGoogleFit();
                break;

            //Fitbit
            case FITBIT:
                getStepsFromFitbit();
                break;

            case WITHINGS:
                getStepsFromWithings();
                break;

            default:
                jobFinished(params, false);
        }

    }

    /**
     * Acts only when a reset time is stored (not -1) and it is not today. It adds the current
     * count to PREVIOUS_STEPS, zeroes the count and the offset, and stamps the reset time, so the
     * rollover runs at most once per day. Example: PREVIOUS 10,000 and CURRENT 4,200 become 14,200
     * and 0. When the stored time is -1 nothing changes, and the time is not set here.
     */
    public static void updateResetData(){
        if(AppState.getLastTime("RESET_DROOBI_TRACKER") != -1
                && !DateTimeUtils.isToday(AppState.getLastTime("RESET_DROOBI_TRACKER"))){
            Preferences.update("PREVIOUS_STEPS",
                    Preferences.getLong("PREVIOUS_STEPS")+Preferences.getInt("CURRENT_TRACKED_STEPS"));
            Preferences.update("STEPS_OFFSET_FOR_RESTART_NEW_NEW", 0);
            Preferences.update("CURRENT_TRACKED_STEPS",0);

            AppState.setLastTime("RESET_DROOBI_TRACKER");
        }
    }

    //get today's steps from Fitbit
    void getStepsFromFitbit(){
        // Without a Fitbit connection the job ends without a request. A null body, as Retrofit
        // gives for a non-2xx status, also ends it.
        if(AppState.isFitbitConnected()) {
            Network.getFitbitServices().getSteps(DateTimeUtils.formatDateForFitbit(Calendar.getInstance())).enqueue(new Callback<FitbitDailyActivity>() {
                @Override
                public void onResponse(Call<FitbitDailyActivity> call, Response<FitbitDailyActivity> response) {
                    FitbitDailyActivity steps = response.body();
                    if(steps != null) {
                        // The daily summary total is sent to logSteps as is.
                        int stepsCount = steps.getSummary().getSteps();
                        Log.d(TAG, "Fitbit Steps: " + stepsCount);
                        logSteps(stepsCount);
                    }else
                        jobFinished(params, false);
                }

                @Override
                public void onFailure(Call<FitbitDailyActivity> call, Throwable t) {
                   Log.d(TAG,t.toString());
                   jobFinished(params, false);
                }
            });
        }else
            jobFinished(params, false);
    }

    void getStepsFromWithings(){
        if(AppState.isWithingsConnected()) {

            // Today's date is passed as both start and end, so only today's activity is asked for.
            // Only the first returned activity is used.
            Network.getWithingsServices().getSteps("getactivity",DateTimeUtils.formatDateForFitbit(Calendar.getInstance()),DateTimeUtils.formatDateForFitbit(Calendar.getInstance()),"steps",AppState.getWithingsAuthToken()).enqueue(new Callback<WithingsDailyActivity>() {
                @Override
                public void onResponse(Call<WithingsDailyActivity> call, Response<WithingsDailyActivity> response) {
                    WithingsDailyActivity steps = response.body();
                    if(steps != null && steps.getBody()!= null && steps.getBody().getActivities()!= null && steps.getBody().getActivities().size() > 0){
                        int stepsCount = steps.getBody().getActivities().get(0).getSteps();
                        Log.d(TAG, "Withings Steps: " + stepsCount);
                        logSteps(stepsCount);
                    }else
                        jobFinished(params, false);
                }

                @Override
                public void onFailure(Call<WithingsDailyActivity> call, Throwable t) {
                    jobFinished(params, false);
                }
            });
        }else
            jobFinished(params, false);
    }

    /**
     * Asks for read access to raw and aggregated step deltas. The check runs against the last
     * signed-in Google account, and the job ends when that account lacks these permissions.
     */
    private void getStepsFromGoogleFit() {
        FitnessOptions fitnessOptions = FitnessOptions.builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .build();
        if (GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
            Calendar c = Calendar.getInstance();
            long endTime = DateTimeUtils.getEndOfDay(c).getTime();
            long startTime = DateTimeUtils.getStartOfDay(c).getTime();

            // Reads the derived "merge_step_deltas" stream published by Google Play services, not
            // a single device source.
            DataSource ESTIMATED_STEP_DELTAS = new DataSource.Builder()
                    .setAppPackageName("com.google.android.gms")
                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                    .setType(DataSource.TYPE_DERIVED)
                    .setStreamName("merge_step_deltas")
                    .build();

            // One-day buckets over today's start-to-end range, so a single bucket is expected.
            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .read(ESTIMATED_STEP_DELTAS)
                    .bucketByTime(1, TimeUnit.DAYS)
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .build();


            Fitness.getHistoryClient(this, GoogleSignIn.getLastSignedInAccount(this))
                    .readData(readRequest)
                    .addOnSuccessListener(new OnSuccessListener<DataReadResponse>() {
                        @Override
                        public void onSuccess(DataReadResponse dataReadResponse) {
                            try {

                                // Takes the first bucket and its first dataset. If either list is
                                // empty, an exception is thrown, which the catch below turns into
                                // jobFinished.
                                List<DataPoint> dataPoints = dataReadResponse.getBuckets().get(0).getDataSets().get(0).getDataPoints();

                                int steps = 0;//build total steps from this data point list, skipping manual entries
                                for(int i=0; i <dataPoints.size(); i++){
                                    dataPoints.get(i).getOriginalDataSource().getStreamName();
                                    // Points whose original stream is "user_input" are skipped, so
                                    // manually entered steps do not count. Example: 3,000 sensor
                                    // steps plus 500 user_input steps → 3,000.
                                    if(dataPoints.get(i).getOriginalDataSource().getStreamName().equals("user_input"))
                                        continue;
                                    steps += dataPoints.get(i).getValue(Field.FIELD_STEPS).asInt();
                                }



                                Log.d(TAG, "GoogleFit Steps: " + steps);
                                logSteps(steps);

                            } catch (Exception ex) {

                                Log.d(TAG,ex.toString());
                                jobFinished(params, false);
                            }
                        }
                    })
                    .addOnFailureListener(e -> jobFinished(params, false));
        }else
            jobFinished(params, false);
    }

    /**
     * Fetches today's readings of type 2 and sends steps only when no stored STEPS reading is
     * already higher. Stored values are multiplied by 100, matching the division in logSteps.
     * Example: steps 6,000 and a stored value of 70 → 7,000 > 6,000, so nothing is sent. A stored
     * 50 → 5,000, so the loop runs on, and at the end of the list 6,000 is logged.
     */
    private void getReadingsFromAPI(final double steps) {

        Calendar c=Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 15);
        c.set(Calendar.MINUTE,0);
        c.set(Calendar.SECOND,0);
        c.set(Calendar.MILLISECOND,0);

        Network.getPatientServices().getPatientReadings(2, DateTimeUtils.getStartOfDay(c).getTime(), DateTimeUtils.getEndOfDay(c).getTime()).enqueue(new Callback<PatientReadings>() {
            @Override
            public void onResponse(Call<PatientReadings> call, retrofit2.Response<PatientReadings> response) {
                PatientReadings readings = response.body();
                if(readings != null){
                    int i = 0;
                    try {
                        // The loop stops at the first reading that is both a STEPS reading and
                        // above the tracked count. Readings of other types never stop it, whatever
                        // their value.
                        for (i = 0; i < readings.getData().size(); i++) {
                            if (steps < readings.getData().get(i).getValue()*100)
                                if (readings.getData().get(i).getTypeId() == Excercise.STEPS) {
                                    break;
                                }
                        }
                    }catch (Exception ex){
                        // If reading the list throws (e.g. getData() is null), the tracked count
                        // is logged anyway.
                        logSteps(steps);
                        return;
                    }
                    // no higher steps reading already stored, so log the tracked count
                    if (i >= readings.getData().size()) {
                        logSteps(steps);
                        return;
                    }
                    try {
                        double d = readings.getData().get(i).getValue();
                    } catch (Exception e) {
                    }
                }
                // a higher steps reading is already stored, or there was no answer
                jobFinished(params, false);

            }

            @Override
            public void onFailure(Call<PatientReadings> call, Throwable t) {

                // A failed request still logs the tracked count, so backend errors do not block
                // posting.
                logSteps(steps);
            }
        });
    }
    /**
     * Sends only if more than 10 minutes have passed since the last send and 0 < steps < 200,000.
     * Both timestamps are set before the request, so a failed post still starts the 10-minute
     * window and the 30-minute gate in onStartJob. A zero or out-of-range count ends the job
     * without a request.
     */
    public void logSteps(double steps) {
        Log.d(TAG, "Final Steps: " + steps);

        if(AppState.timeSinceLastTime("StepsSyncClass") > (10*60*1000)){
            if(steps > 0 && steps < 200000) {
                AppState.setLastTime("LT_STEPS_LOGGED");
                AppState.setLastTime("StepsSyncClass");
                try {
                    // The count is divided by 100, e.g. 8,450 steps → 84.5. The other constructor
                    // arguments are passed as they stand.
                    LoggableReading reading = new LoggableReading(steps / 100, Unit.MINUTES, 35, 2);
                    PatientServices services = Network.getPatientServices();
                    Calendar cal = Calendar.getInstance();
                    // The timestamp is today at hour 19 with seconds set to zero; minutes and
                    // milliseconds keep their current values. Example: a run at 10:37:22.5 gets
                    // 19:37:00.5.
                    cal.set(Calendar.HOUR_OF_DAY, 19);
                    cal.set(Calendar.SECOND,0);
                    reading.setReadingTimestamp(cal.getTimeInMillis());

                    // Both callbacks end the job, and the response body is not checked.
                    services.updateSteps(reading).enqueue(new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, retrofit2.Response<JSONObject> response) {
                            JSONObject res = response.body();
                            Log.d(TAG, "Job finished");
                            jobFinished(params, false);
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            Log.d(TAG, "Job finished with exception");
                            jobFinished(params, false);
                        }
                    });
                } catch (Exception ex) {
                    Log.d(TAG, ex.toString());
                    jobFinished(params, false);
                }
            } else {
                Log.d(TAG, "Job finished");
                jobFinished(params, false);
            }
        }else
            jobFinished(params, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


/*********************************************************
 *********************************************************
 *********************************************************
 ********************************************************
 *********************** HUAWEI ***************************
 ********************************************************
 *********************************************************
 *********************************************************/

    /****************************************************
     * Full steps sync for Huawei devices
     *  1. Check for steps
     *  2. Check for location (Location header is returned with a 403)
     ***************************************************/
    void getStepsFromHuawei() {
        // Starts with initialCall true, so a 401 on this call may trigger a token refresh.
        getStepsFromHuawei(true);
    }

    void getStepsFromHuawei(final boolean initialCall){
        BaselessServices services = Network.getBaselessServices();
        // Reuses the same request object if a Location header sends the call to another URL.
        RequestSteps request = new RequestSteps(DateTimeUtils.getStartOfDay(Calendar.getInstance()).getTime(),DateTimeUtils.getEndOfDayForHuawei(Calendar.getInstance()).getTime() );
        services.getDailySteps(request).enqueue(new Callback<HuaweiStepsResponse>() {
            @Override
            public void onResponse(Call<HuaweiStepsResponse> call, Response<HuaweiStepsResponse> response) {
                HuaweiStepsResponse steps = response.body();
                if(steps != null) {
                    try {
                        // Walks group → sample set → sample point → value, taking the first
                        // element at each level. A missing level throws, and the catch ends the
                        // job.
                        int count = steps.getGroup().get(0).getSampleSet().get(0).getSamplePoints().get(0).getValue().get(0).getIntegerValue();
                        logSteps(count);
                    }catch (Exception ex){
                        Log.d(TAG, ex.toString());
                        jobFinished(params, false);
                    }
                }else{
                    // A 401 refreshes the token only when initialCall is true. Otherwise the job
                    // ends.
                    if(response.code() == 401){
                        if(initialCall)
                            resetHuaweiToken();
                        else
                            jobFinished(params, false);
                    } else if(response.code() == 403){
                        try {
                            // On a 403, the same request is sent again to the URL from the
                            // Location header.
                            String val = response.headers().get("Location");

                            getStepsFromHuawei2(val, request);
                        }catch (Exception ex){
                            jobFinished(params, false);
                        }
                    } else
                        jobFinished(params, false);
                }
            }

            @Override
            public void onFailure(Call<HuaweiStepsResponse> call, Throwable t) {
                jobFinished(params, false);
            }
        });
    }


    /**
     * Sends the request to the given URL. Unlike the first call, it has no 401 or 403 handling, so
     * any response without a body ends the job.
     */
    void getStepsFromHuawei2(String url, RequestSteps requestSteps){
        BaselessServices services = Network.getBaselessServices();

        services.getDailySteps(url, requestSteps).enqueue(new Callback<HuaweiStepsResponse>() {
            @Override
            public void onResponse(Call<HuaweiStepsResponse> call, Response<HuaweiStepsResponse> response) {
                HuaweiStepsResponse steps = response.body();
                if(steps != null) {
                    try {
                        int count = steps.getGroup().get(0).getSampleSet().get(0).getSamplePoints().get(0).getValue().get(0).getIntegerValue();
                        logSteps(count);
                    }catch (Exception ex){
                        Log.d(TAG,ex.toString());
                        jobFinished(params, false);
                    }
                }else
                    jobFinished(params, false);
            }

            @Override
            public void onFailure(Call<HuaweiStepsResponse> call, Throwable t) {
                jobFinished(params, false);
            }
        });
    }

    /* BEGIN INITIAL LOGIN SETUP */
    void resetHuaweiToken(){
        getHuaweiAuthFromBE();
    }



    /**
     * Gets a fresh Huawei token from the backend, stores it through AppState, and retries the
     * steps call. A null body or a failure ends the job.
     */
    public void getHuaweiAuthFromBE(){
        Network.getPatientServices().getHuaweiToken().enqueue(new Callback<HuaweiAuth>() {
            @Override
            public void onResponse(Call<HuaweiAuth> call, Response<HuaweiAuth> response) {
                HuaweiAuth auth = response.body();
                if(auth != null){
                    AppState.saveHuaweiAuth(auth);
                    // The flag is read when the retry starts and only cleared afterwards, so this
                    // retry may itself refresh once more.
                    getStepsFromHuawei(initialFromBE);
                    initialFromBE = false;
                }else
                    jobFinished(params, false);
            }

            @Override
            public void onFailure(Call<HuaweiAuth> call, Throwable t) {
                jobFinished(params, false);
            }
        });
    }


    /**
     * Posts the token to the backend. Both callbacks are empty, so this call never ends the job.
     */
    public void saveHuaweiTokenToBE(HuaweiAuth auth){
        Network.getPatientServices().saveHuaweiToken(auth).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }

    /* END INITIAL LOGIN SETUP */
}
