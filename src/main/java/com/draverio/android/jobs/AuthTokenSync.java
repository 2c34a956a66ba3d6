/*
 * Background job that refreshes the stored authentication tokens of each connected provider and
 * keeps the job alive until every refresh has ended. onStartJob stores the job parameters and
 * calls refreshToken, which counts and starts one asynchronous Retrofit call through resetToken or
 * resetHuaweiToken for each provider whose stored auth is present. Each call ends in refreshEnded,
 * whether it succeeds, fails or throws while being built, and any token returned is saved to
 * AppState. The shared pending counter lets the last refresh to end call jobFinished.
 */
package com.draverio.android.jobs;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import com.draverio.android.api.HuaweiServices;
import com.draverio.android.api.WithingsServices;
import com.draverio.android.app.AppState;
import com.draverio.android.model.huawei.HuaweiAuth;
import com.draverio.android.model.huawei.HuaweiRefreshRequest;
import com.draverio.android.model.withinngs.WithingsAuth;
import com.draverio.android.model.withinngs.WithingsRefreshRequest;
import com.draverio.android.network.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthTokenSync extends JobService {

    public static final int ID = 7002;
    private static final String TAG = "WeightSync";
    /**
     * Kept from onStartJob so that refreshEnded, running later from a network callback, can pass
     * it to jobFinished.
     */
    private JobParameters params;
    // The refreshes still running, plus one while refreshToken starts them.
    private int pending;

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d(TAG, "Job started");
        this.params = params;
        refreshToken();
        // True tells the system the job is still running after this returns, because the refresh
        // calls finish asynchronously; the last one to end calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d(TAG, "Job cancelled before completion");
        // Returning true asks the system to reschedule the job when it is stopped before
        // finishing.
        return true;
    }

    void refreshToken() {
        // Starting at 1 matters because a refresh can end synchronously in its catch block:
        // starting at 0, a throwing resetToken would drop the count from 1 to 0 and finish the job
        // before the Huawei refresh is even counted.
        pending = 1;
        // The Withings refresh needs the connected flag, stored auth and its body, though the
        // refresh token itself is read through getWithingsRefreshToken.
        if (AppState.isWithingsConnected() && AppState.getWithingsAuth() != null &&
                AppState.getWithingsAuth().getBody() != null) {
            pending++;
            resetToken();
        }
        if (AppState.isHuaweiConnected() && AppState.getHuaweiAuthToken() != null) {
            pending++;
            resetHuaweiToken();
        }
        // Drops the starting count; with no provider connected, pending goes from 1 to 0 right
        // here and the job finishes at once.
        refreshEnded();
    }

    /**
     * Called once as each refresh ends, whatever its outcome; the last one finishes the job.
     */
    void refreshEnded() {
        // Passing false to jobFinished tells the system not to reschedule, even when every refresh
        // failed.
        if (--pending == 0)
            jobFinished(params, false);
    }

    void resetToken() {
        try {
            WithingsServices service = Network.getWithingsServices();
            final WithingsRefreshRequest refreshRequest = new WithingsRefreshRequest(AppState.getWithingsRefreshToken());
            // Every argument comes from the request object built around the stored refresh token,
            // in the order the service method takes them.
            Call<WithingsAuth> call = service.getRefreshToken(refreshRequest.getAction(),refreshRequest.getClient_id(),
                    refreshRequest.getClient_secret(),refreshRequest.getRefreshToken(),
                    refreshRequest.getGrant_type());

            call.enqueue(new Callback<WithingsAuth>() {
                @Override
                public void onResponse(Call<WithingsAuth> call, Response<WithingsAuth> response) {
                    WithingsAuth token = response.body();
                    // Retrofit leaves the body null on an unsuccessful response, so the previously
                    // saved auth stays in place.
                    if (token != null) {
                        AppState.saveWithingsAuth(token);
                    }
                    refreshEnded();
                }

                @Override
                public void onFailure(Call<WithingsAuth> call, Throwable t) {
                    refreshEnded();
                }
            });
        } catch (Exception e) {
            // Ending the refresh on any exception keeps the pending count right, so the job can
            // still finish.
            refreshEnded();
        }
    }

    void resetHuaweiToken() {
        try {
            HuaweiServices service = Network.getHuaweiServices();
            // Here the refresh token comes from the stored auth object, which refreshToken checked
            // only through getHuaweiAuthToken; if getHuaweiAuth returns null this line throws and
            // the catch below ends the refresh.
            final HuaweiRefreshRequest refreshRequest = new HuaweiRefreshRequest(AppState.getHuaweiAuth().getRefresh_token());
            Call<HuaweiAuth> call = service.getRefreshToken(refreshRequest.getClient_id(),
                    refreshRequest.getClient_secret(),refreshRequest.getRefreshToken(),
                    refreshRequest.getGrant_type());

            call.enqueue(new Callback<HuaweiAuth>() {
                @Override
                public void onResponse(Call<HuaweiAuth> call, Response<HuaweiAuth> response) {
                    // A null body from an unsuccessful response keeps the old Huawei auth saved.
                    HuaweiAuth token = response.body();
                    if (token != null) {
                        AppState.saveHuaweiAuth(token);
                    }
                    refreshEnded();
                }

                @Override
                public void onFailure(Call<HuaweiAuth> call, Throwable t) {
                    refreshEnded();
                }
            });
        } catch (Exception e) {
            // Same as the Withings path: a thrown exception still counts as an ended refresh.
            refreshEnded();
        }
    }
}
