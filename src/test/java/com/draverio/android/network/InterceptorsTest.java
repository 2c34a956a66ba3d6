/*
 * Checks which authorization header each outside service receives from the app. The Withings and
 * Huawei token exchanges carry none. The Fitbit and Withings data calls and the Huawei health call
 * carry each service's own bearer token. The device-link service gets the app's own header. Every
 * check goes through received, which waits for a matching key in the stub server's header map.
 */
package com.draverio.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobParameters;

import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Preferences;
import com.draverio.android.features.devices.DevicesViewModel;
import com.draverio.android.features.devices.model.DS360Auth;
import com.draverio.android.jobs.WeightSync;
import com.draverio.android.model.Auth;
import com.draverio.android.model.fitbit.FitbitAuth;
import com.draverio.android.model.huawei.RequestSteps;
import com.draverio.server.StubServer;
import com.sun.net.httpserver.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterceptorsTest {

    /** The headers the stand-in received with the last request whose "METHOD path" starts with the prefix. */
    static Headers received(String prefix) throws InterruptedException {
        // A one-element array, so the lambda can hand back the key it found.
        String[] key = new String[1];
        TestSession.await(() -> {
            // Scanning continues after a match, so among several keys with the prefix the last one
            // in the map's iteration order is used.
            for (String k : StubServer.get().headers.keySet()) if (k.startsWith(prefix)) key[0] = k;
            return key[0] != null;
        });
        return StubServer.get().headers.get(key[0]);
    }

    @Test
    public void eachOutsideServiceGetsItsOwnAuthorization() throws Exception {
        TestSession.signIn("headers@example.com");
        DevicesViewModel devices = new DevicesViewModel();
        devices.getWithingsAuthFromAPI("code-" + AppState.getPatientId());
        devices.getHuaweiAuthFromAPI("code-" + AppState.getPatientId());
        TestSession.await(() -> AppState.isWithingsConnected() && AppState.isHuaweiConnected());
        // Token exchanges are sent without any authorization header.
        assertNull(received("POST ext/wbsapi.withings.net/v2/oauth2").getFirst("authorization"));
        assertNull(received("POST ext/oauth-login.cloud.huawei.com/oauth2/v3/token").getFirst("authorization"));
        // Fitbit's sign-in page hands its token back in the redirect, which the devices screen stores;
        // the stand-in's Fitbit accounts are the app's users, known by a token it issued.
        String token = Preferences.getObject("AUTH", Auth.class).getAccessToken();
        AppState.saveFitbitAuth(new FitbitAuth("FB1", "Bearer", "fb-refresh", 28800L, token));

        // The weight sync reads Fitbit, then Withings.
        Robolectric.buildService(WeightSync.class).create().get().onStartJob(new JobParameters(null, null, WeightSync.ID, null,
                null, null, 0, false, false, false, null, null, null));
        assertEquals("Bearer " + token, received("GET ext/api.fitbit.com/1/user/-/body/log/weight/date/").getFirst("authorization"));
        assertEquals("Bearer " + AppState.getWithingsAuthToken(), received("POST ext/wbsapi.withings.net/measure").getFirst("authorization"));

        // A window of the last 24 hours (86,400,000 ms); execute() sends the call on this thread.
        Network.getHuaweiServices().getDailySteps(new RequestSteps(System.currentTimeMillis() - 86_400_000L, System.currentTimeMillis())).execute();
        assertEquals("Bearer " + AppState.getHuaweiAuthToken(), received("POST ext/health-api.cloud.huawei.com/healthkit/v1/sampleSet:polymerize").getFirst("authorization"));

        // The device-link service is called for the signed-in user, with the app's own sign-in.
        Network.getDS360Services().get360User(new DS360Auth(String.valueOf(AppState.getPatientId()), "Test User", "headers@example.com")).execute();
        Headers ds = received("POST ext/services.sdk-services.example/api/v1/users");
        assertEquals(AppState.getAuthHeader(), ds.getFirst("authorization"));
        assertEquals("application/json", ds.getFirst("accept"));
        // Also proves the app header is a real bearer value, so the equality above cannot pass by
        // comparing two nulls.
        assertTrue(AppState.getAuthHeader().startsWith("Bearer "));
    }
}
