/*
 * Robolectric tests of the auth-token refresh. The alarm receiver queues AuthTokenSync and sets
 * the next alarm. Running the job replaces the Withings and Huawei tokens in AppState through
 * requests that the stub server logs. The helpers connect a user, read the shadowed AlarmManager
 * and JobScheduler, and start the job by hand with parameters built from a JobInfo. The job and
 * the view model finish their work on other threads, so each check that follows them waits with
 * TestSession.await before it asserts.
 */
package com.draverio.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.features.devices.DevicesViewModel;
import com.draverio.android.receivers.AuthTokenReceiver;
import com.draverio.android.receivers.ResetAlarmsReceiver;
import com.draverio.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.List;

/**
 * RobolectricTestRunner supplies the Android framework classes and their shadows, so AlarmManager
 * and JobScheduler calls are recorded in memory and can be read back by the helpers below.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthTokenSyncTest {
    /**
     * The application context, set again before each test and used to build intents and component
     * names.
     */
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Makes the shadow AlarmManager report that exact alarms may be scheduled, so code that
        // checks canScheduleExactAlarms sees true in every test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /** Signs in and links Withings and Huawei as the devices screen does with the code their sign-in pages return. */
    static void connect(String email) throws Exception {
        TestSession.signIn(email);
        DevicesViewModel devices = new DevicesViewModel();
        // Both links use a code built from the signed-in patient's id, so each account gets its
        // own code.
        devices.getWithingsAuthFromAPI("code-" + AppState.getPatientId());
        devices.getHuaweiAuthFromAPI("code-" + AppState.getPatientId());
        // The view model's calls complete asynchronously, so the test waits until AppState shows
        // both services linked before any token is read.
        TestSession.await(() -> AppState.isWithingsConnected() && AppState.isHuaweiConnected());
    }

    /**
     * Lists every alarm set on the application's AlarmManager, as the shadow recorded them, with
     * trigger time and PendingIntent.
     */
    static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /**
     * Gives the JobInfo that the code under test scheduled under this id, or null when no job with
     * that id is pending.
     */
    static JobInfo pendingJob(int id) {
        return ((ShadowJobScheduler) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class))).getPendingJob(id);
    }

    static AuthTokenSync runJob(JobInfo info) {
        // Built and created through Robolectric's service controller, so onCreate runs and
        // shadowOf(job) can later report whether jobFinished was called.
        AuthTokenSync job = Robolectric.buildService(AuthTokenSync.class).create().get();
        // JobParameters is given only the job id and extras from the JobInfo. A true result means
        // the job goes on in the background and must call jobFinished itself.
        assertTrue(job.onStartJob(new JobParameters(null, null, info.getId(), info.getExtras(),
                null, null, 0, false, false, false, null, null, null)));
        return job;
    }

    @Test
    public void tokensAreRefreshedEveryHalfHour() throws Exception {
        connect("tokens@example.com");
        // Kept so the test can tell when each token has been replaced.
        String withings = AppState.getWithingsAuthToken(), huawei = AppState.getHuaweiAuthToken();

        // The token alarm goes off: the refresh job is queued and the next alarm set 30 minutes on.
        long now = System.currentTimeMillis();
        // The receiver is called directly with the alarm's extra; no real alarm fires.
        new AuthTokenReceiver().onReceive(app, new Intent(app, AuthTokenReceiver.class).putExtra("ALARM_AUTH_TOKEN", true));
        assertEquals(1, alarms().size());
        // A trigger at now plus 1,800,000 ms gives 30.0 minutes, which rounds to 30. The rounding
        // absorbs the few milliseconds that pass before the receiver sets the alarm.
        assertEquals(30, Math.round((alarms().get(0).triggerAtTime - now) / 60_000.0));
        // The receiver must have queued a job under AuthTokenSync.ID. Otherwise pendingJob gives
        // null and runJob fails when it reads the id.
        AuthTokenSync job = runJob(pendingJob(AuthTokenSync.ID));

        TestSession.await(() -> !withings.equals(AppState.getWithingsAuthToken()) && !huawei.equals(AppState.getHuaweiAuthToken()));
        // once both refreshes have ended the job tells the system it is done
        TestSession.await(() -> shadowOf(job).getIsJobFinished());
        // The shadow records the reschedule flag passed to jobFinished, and it must be false here.
        assertFalse(shadowOf(job).getIsRescheduleNeeded());
        // Log entries are "METHOD path" with the leading slash dropped, so each outside host
        // appears after "ext/".
        assertTrue(StubServer.get().log.contains("POST ext/wbsapi.withings.net/v2/oauth2"));
        assertTrue(StubServer.get().log.contains("POST ext/oauth-login.cloud.huawei.com/oauth2/v3/token"));
        assertTrue(AppState.getWithingsAuthToken().startsWith("wi-"));
        assertTrue(AppState.getHuaweiAuthToken().startsWith("hw-"));
    }

    @Test
    public void aRefusedRefreshKeepsTheTokensAndUnlinkedServicesAreLeftAlone() throws Exception {
        connect("tokens-refused@example.com");
        // The refresh token is no longer valid at Withings: the stored sign-in stays as it was.
        String stored = "{\"status\":0,\"body\":{\"access_token\":\"kept\",\"refresh_token\":\"revoked\"}}";
        AppState.saveWithingsAuth(com.draverio.android.utils.JsonUtil.getInstance().fromJson(stored, com.draverio.android.model.withinngs.WithingsAuth.class));
        AppState.disconnectHuawei();
        // The log size before the job runs. The later checks look only at requests from this index
        // on, so calls made while connecting don't count.
        int calls = StubServer.get().log.size();
        // Built by hand rather than taken from the scheduler, so the job runs with no alarm or
        // receiver involved and carries no extras.
        JobInfo job = new JobInfo.Builder(AuthTokenSync.ID, new android.content.ComponentName(app, AuthTokenSync.class)).build();
        AuthTokenSync sync = runJob(job);
        // the refresh itself, not the connect step's last call (its token copy for the server may still be on its way)
        TestSession.await(() -> StubServer.get().log.lastIndexOf("POST ext/wbsapi.withings.net/v2/oauth2") >= calls);
        // a refused refresh ends the job as well
        TestSession.await(() -> shadowOf(sync).getIsJobFinished());
        // A check that something did not happen needs time. The pause lets any late request or
        // token write land before the assertions below.
        Thread.sleep(300);
        TestSession.await(() -> true);
        // The access token is unchanged after the refused refresh.
        assertEquals("kept", AppState.getWithingsAuthToken());
        // Only requests made after the calls index are searched. Huawei was disconnected, so no
        // Huawei token request may appear among them.
        assertFalse(StubServer.get().log.subList(calls, StubServer.get().log.size()).contains("POST ext/oauth-login.cloud.huawei.com/oauth2/v3/token"));

        // After a reboot the first refresh is a minute away, while Withings is linked.
        new ResetAlarmsReceiver().onReceive(app, new Intent("android.intent.action.MY_PACKAGE_REPLACED"));
        // Of all the alarms ResetAlarmsReceiver set, this keeps the one whose PendingIntent
        // targets AuthTokenReceiver. If several match, the last one wins. If none matches, token
        // stays null and assertNotNull fails.
        ShadowAlarmManager.ScheduledAlarm token = null;
        for (ShadowAlarmManager.ScheduledAlarm a : alarms())
            if (AuthTokenReceiver.class.getName().equals(shadowOf(a.operation).getSavedIntent().getComponent().getClassName())) token = a;
        assertNotNull(token);
        // Rounded to whole minutes, so a trigger 60,000 ms away gives 1.
        assertEquals(1, Math.round((token.triggerAtTime - System.currentTimeMillis()) / 60_000.0));
    }
}
