/*
 * Declares two Retrofit GETs, for weight logs and for daily activity on one date, which fills
 * {date} before ".json", relative to the base URL.
 */
package com.draverio.android.api;

import com.draverio.android.model.fitbit.FitbitDailyActivity;
import com.draverio.android.model.fitbit.FitbitWeightLogs;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FitbitServices {
    @GET("body/log/weight/date/{date}.json")
    Call<FitbitWeightLogs> getWeights(@Path("date") String date);

    @GET("activities/date/{date}.json")
    Call<FitbitDailyActivity> getSteps(@Path("date") String date);

}
