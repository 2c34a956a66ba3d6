/*
 * Robolectric test that runs StepsSync by hand for a user linked to Withings whose stub server
 * holds a step count for today. It checks the one reading the job posts and that an immediate
 * second run posts nothing.
 */
package com.draverio.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.draverio.android.TestSession;
import com.draverio.android.features.devices.DevicesTest;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StepsSyncTest {
    @Test
    public void postsTodaysStepsFromWithings() throws Exception {
        String email = "sync-withings@example.com";
        TestSession.signIn(email);
        DevicesTest.connectWithings();
        // Seeds one entry for the user with today's time in milliseconds and 6543 steps.
        StubServer.get().userList(email, "outsideSteps").add(JsonParser.parseString("{day:" + System.currentTimeMillis() + ",steps:6543}").getAsJsonObject());

        // Created through Robolectric so shadowOf(job) can report jobFinished. onStartJob is
        // called with null parameters.
        StepsSync job = Robolectric.buildService(StepsSync.class).create().get();
        job.onStartJob(null);

        List<JsonObject> readings = StubServer.get().userList(email, "readings");
        TestSession.await(() -> readings.size() == 1);
        JsonObject steps = readings.get(0);
        assertEquals(35, steps.get("typeId").getAsInt());
        // 6543 steps arrive as 65.43, the count divided by 100.
        assertEquals(65.43, steps.get("value").getAsDouble(), 1e-9);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(steps.get("readingTimestamp").getAsLong());
        // Read in the default time zone, the posted timestamp falls in hour 19.
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        // the posted reading ends the job
        TestSession.await(() -> shadowOf(job).getIsJobFinished());
        assertFalse(shadowOf(job).getIsRescheduleNeeded());

        // a second run within 30 minutes of the last post sends nothing, and is over at once
        assertFalse(job.onStartJob(null));
        // Gives a stray post from the second run time to reach readings before the count is
        // checked.
        Thread.sleep(300);
        TestSession.await(() -> true);
        assertEquals(1, readings.size());
    }
}
