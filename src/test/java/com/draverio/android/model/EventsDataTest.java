/*
 * Checks that logged app events are held in AppState and sent to the stub server's shared events
 * list only once five have piled up. It also checks that events stored before a restart go out in
 * the first new batch. Every test appends to that shared list, so each test settles the server
 * first and counts only what arrives after its own starting size.
 */
package com.draverio.android.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.utils.AnalyticsUtils;
import com.draverio.server.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventsDataTest {

    @Test
    public void appEventsAreSentInBatchesOfFive() throws Exception {
        TestSession.signIn("events@example.com");
        // Starts from an empty queue, so the fifth event logged below is the one that fills the
        // batch.
        EventsData.clear();
        List<JsonObject> received = StubServer.get().shared("events");
        StubServer.get().settle(); // the list is shared by all tests: batches other tests' screens sent arrive before counting
        int before = received.size();
        for (int i = 1; i <= 4; i++) AnalyticsUtils.logEvent("meal_logged_" + i);
        assertEquals(4, AppState.getAppEvents().size());
        // Four events are held and none are sent: the batch size has not been reached.
        assertEquals(before, received.size());

        AnalyticsUtils.logEvent("meal_logged_5");
        // The fifth event triggers the send; the wait covers both the new batch and the emptied
        // queue, because the queue is cleared only when the answer comes.
        TestSession.await(() -> received.size() == before + 1 && AppState.getAppEvents().isEmpty());
        JsonArray sent = received.get(before).getAsJsonArray("data");
        assertEquals(5, sent.size());
        JsonObject first = sent.get(0).getAsJsonObject();
        assertEquals("meal_logged_1", first.get("eventName").getAsString());
        assertEquals("Android", first.get("deviceType").getAsString());
        assertEquals("PATIENT", first.get("userType").getAsString());
        // The user id comes from getPatientIdForEvents, not getPatientId.
        assertEquals(AppState.getPatientIdForEvents().intValue(), first.get("userId").getAsInt());
    }

    @Test
    public void eventsKeptByAnEarlierRunAreSentWithTheNewOnes() throws Exception {
        TestSession.signIn("events-restart@example.com");
        EventsData.clear();
        for (int i = 1; i <= 3; i++) EventsData.add("screen_" + i);
        // Dropping the in-memory instance makes the next add rebuild it from storage, which still
        // holds screen_1 to screen_3.
        EventsData.dataInstance = null; // the app is started again: only what was stored is left
        List<JsonObject> received = StubServer.get().shared("events");
        StubServer.get().settle();
        int before = received.size();
        EventsData.add("screen_4");
        // The newest event is the one just added, placed after the three stored ones.
        assertEquals("screen_4", EventsData.getLastEvent().getEventName());
        EventsData.add("screen_5");
        // the stand-in keeps the batch before it answers; the app empties its list when the answer comes
        TestSession.await(() -> received.size() == before + 1 && EventsData.getInstance().isEmpty());
        // The batch starts with the oldest stored event, showing that the kept events were sent
        // ahead of the new ones.
        assertEquals("screen_1", received.get(before).getAsJsonArray("data").get(0).getAsJsonObject().get("eventName").getAsString());
        assertTrue(EventsData.getInstance().isEmpty());
    }
}
