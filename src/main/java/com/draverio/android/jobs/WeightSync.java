/*
 * Finds the newest body weight from Fitbit and Withings and saves it to the patient API. It saves
 * only when the weight differs from the current one and is newer than the last logged reading.
 * onStartJob applies a 12-hour gate and calls syncWeight. syncWeight asks Fitbit for yesterday's
 * log when Fitbit is connected, then Withings, carrying the Fitbit weight and a timestamp of
 * yesterday 23:59:59. Otherwise it goes straight to Withings with no weight. getWeightReadings
 * compares the chosen value with the backend, and saveWeight posts it. The params field is shared
 * so each callback can end the job.
 */
package com.draverio.android.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.draverio.android.api.FitbitServices;
import com.draverio.android.app.AppState;
import com.draverio.android.features.weight.model.WeightLoggingResponse;
import com.draverio.android.model.PostReadingResponse;
import com.draverio.android.model.ReadingModel;
import com.draverio.android.model.fitbit.FitbitWeightLogs;
import com.draverio.android.model.withinngs.WithingWeightLogs;
import com.draverio.android.network.Network;
import com.draverio.android.utils.DateTimeUtils;
import com.draverio.android.utils.NumberUtil;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightSync extends JobService {
    /**
     * Job id for the scheduler; StepsSync uses 7000.
     */
    public static final int ID = 7001;
    private static final String TAG = "WeightSync";
    private JobParameters params;

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Job started");
        this.params = params;

        // Runs at most once per 12 hours (43,200,000 ms); a skipped run is finished at once.
        if(AppState.timeSinceLastTime("LT_WEIGHT_LOGGED") > (12*60*60*1000))
            syncWeight();
        else
            return false;
        // True keeps the job open until a callback calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "Job cancelled before completion");
        return true;
    }

    void syncWeight(){
        try{
            if(AppState.isFitbitConnected())
                getWeightFromFitbit();
            else
                getWeightFromWithings(0,0);
            // Stamped as soon as the requests are enqueued, whatever they later return, so a
            // failed fetch still blocks the next 12 hours. It is not stamped if an exception is
            // thrown before this point.
            AppState.setLastTime("LT_WEIGHT_LOGGED");
        }catch (Exception ex){
            jobFinished(params, false);
        }
    }

    void getWeightFromFitbit(){
        FitbitServices fs = Network.getFitbitServices();
        // Yesterday's date
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -1);

        fs.getWeights(DateTimeUtils.formatDateForFitbit(c)).enqueue(new Callback<FitbitWeightLogs>() {
            @Override
            public void onResponse(Call<FitbitWeightLogs> call, Response<FitbitWeightLogs> response) {
                FitbitWeightLogs w = response.body();
                // A null body ends the job without trying Withings. A failed call, by contrast,
                // goes on to Withings with no Fitbit weight.
                if(w != null){
                    List<FitbitWeightLogs.Weight> weights = w.getWeightList();
                    Log.d(TAG, "Fitbit Weights: " + weights);

                    // A new Weight serves as the baseline, and only the first entry of the day is
                    // compared with it. The positive-weight check below decides whether a Fitbit
                    // value is carried forward.
                    FitbitWeightLogs.Weight weight = new FitbitWeightLogs.Weight();
                    if(weights != null && !weights.isEmpty()){
                        if(weights.get(0).getWeight() > weight.getWeight()){
                            weight = weights.get(0);
                        }
                    }
                    if(weight.getWeight() > 0) {

                        // The time given to a Fitbit weight is yesterday at 23:59:59, with the
                        // current milliseconds.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.DATE, -1);
                        c.set(Calendar.HOUR_OF_DAY,23);
                        c.set(Calendar.MINUTE,59);
                        c.set(Calendar.SECOND,59);
                        Log.d(TAG, "Most recent weight log: " + weight.getWeight());
                        getWeightFromWithings(weight.getWeight(), c.getTimeInMillis());
                    }else
                        getWeightFromWithings(0,0);

                }else
                    jobFinished(params, false);
            }

            @Override
            public void onFailure(Call<FitbitWeightLogs> call, Throwable t) {
                Log.d(TAG,t.toString());
                getWeightFromWithings(0,0);
            }
        });
    }

    void getWeightFromWithings(final double fitbitWeight, final long timestamp){
        try {
            if (AppState.isWithingsConnected()) {
                // Asks for the first group of measures of type "1", category "1" for today. These
                // arguments are passed as they stand.
                Network.getWithingsServices().getWeight("getmeas", "1", "1", DateTimeUtils.formatDateForFitbit(Calendar.getInstance()), AppState.getWithingsAuthToken()).enqueue(new Callback<WithingWeightLogs>() {
                    @Override
                    public void onResponse(Call<WithingWeightLogs> call, Response<WithingWeightLogs> response) {
                        WithingWeightLogs w = response.body();
                        if (w != null) {
                            if (w != null && w.getBody() != null && w.getBody().getMeasuregrps() != null && w.getBody().getMeasuregrps().size() > 0 && w.getBody().getMeasuregrps().get(0).getMeasures().size() > 0) {
                                // The stored value is scaled by ten to the unit's power, e.g.
                                // value 72,350 with unit -3 → 72.35.
                                double val = w.getBody().getMeasuregrps().get(0).getMeasures().get(0).getValue() * Math.pow(10, w.getBody().getMeasuregrps().get(0).getMeasures().get(0).getUnit());
                                Log.d(TAG, "Withings Weight: " + val);
                                // The Fitbit weight is used when its timestamp is greater than the
                                // group's date. Otherwise the Withings value and date are used.
                                // With no Fitbit weight, the timestamp is 0, so Withings wins.
                                if (timestamp > w.getBody().getMeasuregrps().get(0).getDate()) {
                                    getWeightReadings(fitbitWeight, timestamp);
                                } else {
                                    getWeightReadings(val, w.getBody().getMeasuregrps().get(0).getDate());
                                }
                            } else {
                                // A body without measures ends the job and does not fall back to
                                // the Fitbit weight.
                                jobFinished(params, false);
                            }
                        } else {
                            // A null body or a failed call falls back to the Fitbit weight, which
                            // may be 0 and then ends the job below.
                            getWeightReadings(fitbitWeight, timestamp);
                        }
                    }

                    @Override
                    public void onFailure(Call<WithingWeightLogs> call, Throwable t) {
                        getWeightReadings(fitbitWeight, timestamp);
                    }
                });
            } else {
                getWeightReadings(fitbitWeight, timestamp);
            }
        }catch (Exception ex){
            jobFinished(params, false);
        }
    }

    private void getWeightReadings(final double tot){
        getWeightReadings(tot,0);
    }
    /**
     * Weights of zero or less end the job without a request, e.g. when neither source gave a value
     * (0, 0).
     */
    private void getWeightReadings(final double tot, final long timestamp) {

        if(tot <= 0) {
            jobFinished(params, false);
            return;
        }

        final double newWeight = NumberUtil.roundAsDouble(tot);
        Network.getPatientServices().getPatientWeightLogging().enqueue(new Callback<WeightLoggingResponse>() {
            @Override
            public void onResponse(Call<WeightLoggingResponse> call, retrofit2.Response<WeightLoggingResponse> response) {
                WeightLoggingResponse readings = response.body();
                if (readings != null) {

                    try {
                        long lastLoggedTS = 0;
                        // The last logged time comes from the first data entry, or 0 when there
                        // are no weight logs.
                        if(readings.hasWeightLogs())
                            lastLoggedTS = readings.getData().get(0).getReadingTimestamp();

                        // Saves only when the rounded weight differs from the current one (or
                        // there is none), is positive, and its time is strictly later than the
                        // last log. Example: current 80.0, new 79.5, last log an hour before the
                        // timestamp → saved. With equal times → not saved.
                        if ((readings.getCurrent() == null || readings.getCurrent() != newWeight) && newWeight > 0 && lastLoggedTS < timestamp) {
                            Log.d(TAG, "Previous Weight: " + readings.getCurrent());
                            saveWeight(null,newWeight);
                        }else{
                            Log.d(TAG, "Job finished");
                            jobFinished(params, false);
                        }
                    } catch (Exception ex) {
                        jobFinished(params, false);
                    }
                }else
                    jobFinished(params, false);

            }

            @Override
            public void onFailure(Call<WeightLoggingResponse> call, Throwable t) {
                Log.d(TAG,t.toString());
                jobFinished(params, false);
            }
        });
    }


    /**
     * Posts the reading with the given type id (null here), and both callbacks end the job.
     */
    void saveWeight(Integer typeId, double value){
        ReadingModel m = new ReadingModel(typeId, value);

        Network.getPatientServices().updateReading(m).enqueue(new Callback<PostReadingResponse>() {
            @Override
            public void onResponse(Call<PostReadingResponse> call, Response<PostReadingResponse> response) {
                PostReadingResponse res = response.body();
                Log.d(TAG, "Job finished");
                jobFinished(params, false);
            }

            @Override
            public void onFailure(Call<PostReadingResponse> call, Throwable t) {
                Log.d(TAG,t.toString());
                jobFinished(params, false);
            }
        });
    }
}
