/*
 * Covers the inbox on the home screen, the handler that routes a message by its type, the details
 * screen, and pushes received by the messaging service. A message goes from the stub server's
 * per-user list into the inbox. A tap starts the handler with the message as an extra, and the
 * handler finishes and starts a screen for that type, which for plain messages is the details
 * screen. Robolectric only records activity starts, so each step builds the next activity from the
 * captured intent and clears the records first.
 */
package com.draverio.android.features.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draverio.android.R;
import com.draverio.android.features.food.Ui;
import com.draverio.android.features.home.HomeActivity;
import com.draverio.android.features.home.HomeDashboardTest;
import com.draverio.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The inbox. Messages from the server are listed; tapping one opens it by its type. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    @Test
    public void inboxListsMessagesAndOpensThem() throws Exception {
        HomeDashboardTest.signInWithProfile("inbox@example.com");
        // The user's inbox list on the stub server; a welcome message not added here is also
        // expected in it, giving the two rows below.
        List<JsonObject> inbox = StubServer.get().userList("inbox@example.com", "notifications");
        // The Java escapes put \" into the text, so the body is a JSON string that itself holds
        // the report JSON, with a title, a footer and one goal.
        String report = "{\\\"title\\\":\\\"Your week\\\",\\\"footer\\\":\\\"Keep going\\\",\\\"goals\\\":[{\\\"type\\\":\\\"BEING_ACTIVE\\\",\\\"title\\\":\\\"Steps\\\",\\\"message\\\":\\\"5 of 7 days\\\"}]}";
        // messageType 24 is the weekly report type, which the details screen is expected to expand
        // into goals; createdAt of now makes it the newest message.
        inbox.add(JsonParser.parseString("{id:7001,status:0,messageType:24,createdAt:" + System.currentTimeMillis()
                + ",subject:{en:'Report',ar:'تقرير'},body:{en:\"" + report + "\",ar:\"" + report + "\"}}").getAsJsonObject());
        HomeActivity home = HomeDashboardTest.startHome();
        Application app = home.getApplication();
        // two unread messages: the bell shows it
        android.widget.ImageView bell = home.findViewById(R.id.ivNotifications);
        // The bell's drawable is compared by the resource id it was created from.
        com.draverio.android.TestSession.await(() -> bell.getDrawable() != null && shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.ic_noti_new_unread);
        home.findViewById(R.id.ivNotifications).performClick();
        // The bell is expected to switch the home pager to page 1, the inbox.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        View tab = null;
        // The inbox view is found through its fragment.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof NotificationsFragment) tab = f.getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Two rows laid out means both messages arrived.
        com.draverio.android.TestSession.await(() -> list.getChildCount() == 2);
        // The empty-inbox text is hidden once rows exist. The report row below shows the app's
        // fixed weekly-report title, not its subject.
        assertEquals(View.GONE, tab.findViewById(R.id.tvNoNotificationsYet).getVisibility());
        // newest first: the weekly report, then the welcome message
        assertEquals(home.getString(R.string.weekly_report_ready), ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        View welcome = list.getChildAt(1);
        assertEquals("Welcome, Test", ((TextView) welcome.findViewById(R.id.tvTitle)).getText().toString());

        // Cleared so that the next started activity is the handler the tap starts.
        shadowOf(app).clearNextStartedActivities();
        welcome.performClick();
        Intent handler = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationHandlerActivity.class.getName(), handler.getComponent().getClassName());
        // The handler is built by hand from the captured intent and is expected to finish at once
        // after starting the details screen.
        NotificationHandlerActivity h = Robolectric.buildActivity(NotificationHandlerActivity.class, handler).setup().get();
        assertTrue(h.isFinishing());
        // HomeDashboardTest.started is used to find the intent for the details screen that the
        // handler started.
        Intent details = HomeDashboardTest.started(app, NotificationDetailsActivity.class);
        NotificationDetailsActivity d = Robolectric.buildActivity(NotificationDetailsActivity.class, details).setup().get();
        assertEquals("Welcome, Test", ((TextView) d.findViewById(R.id.tvTitle)).getText().toString());
        // A welcome message has no weekly report part.
        assertEquals(View.GONE, d.findViewById(R.id.lytWeeklyReport).getVisibility());
        // A tap on the background finishes the details screen.
        d.findViewById(R.id.lytBackground).performClick();
        assertTrue(d.isFinishing());

        // the weekly report type shows its goals
        list.getChildAt(0).performClick();
        // A second handler run starts the details screen for the report, which shows the title,
        // footer and goals from the body's JSON.
        NotificationHandlerActivity h2 = Robolectric.buildActivity(NotificationHandlerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        NotificationDetailsActivity report2 = Robolectric.buildActivity(NotificationDetailsActivity.class, HomeDashboardTest.started(app, NotificationDetailsActivity.class)).setup().get();
        assertEquals("Your week", ((TextView) report2.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Keep going", ((TextView) report2.findViewById(R.id.tvFooter)).getText().toString());
        RecyclerView goals = report2.findViewById(R.id.recyclerView);
        // The goal's message fills the first goal row's description.
        assertEquals("5 of 7 days", ((TextView) goals.getChildAt(0).findViewById(R.id.tvDescription)).getText().toString());
    }

    @Test
    public void eachMessageTypeOpensItsPlace() throws Exception {
        HomeDashboardTest.signInWithProfile("inbox-types@example.com");
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // a lessons message (6) goes to the home screen, which opens its lessons tab
        Intent lessons = handle(app, 6);
        assertEquals(HomeActivity.class.getName(), lessons.getComponent().getClassName());
        // The home screen is built from the handler's intent rather than started normally, so the
        // profile is stored first.
        com.draverio.android.app.AppState.saveProfile(com.draverio.android.network.Network.getPatientServices().getProfile().execute().body());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, lessons).setup().get();
        // Page 5 of the home pager is the lessons tab.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        // the home screen's own answers come in first: the products one opens the shop, which handle() would take for
        // the screen the message opened
        Ui.settle();
        // a medication message (8) opens the medication screen; an unknown type opens nothing
        assertEquals(com.draverio.android.features.medication.MedicationActivity.class.getName(), handle(app, 8).getComponent().getClassName());
        // An unknown type starts nothing.
        assertEquals(null, handle(app, 99));
    }

    /** A push that carries only data (no notification part) is shown; each shown push opens its own message. */
    @Test
    public void dataOnlyPushesAreShownAndOpenTheirOwnMessage() throws Exception {
        // The service is created by Robolectric and given messages directly; they carry data only,
        // without a notification part.
        com.draverio.android.fcm.FCMService fcm = Robolectric.setupService(com.draverio.android.fcm.FCMService.class);
        fcm.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("push@fcm.googleapis.com")
                .addData("data", "{id:7101,messageType:8,subject:{en:'Refill',ar:'Refill'},body:{en:'Time to refill',ar:'Time to refill'}}").build());
        // A second push with a different id and type, so two separate notifications are expected.
        fcm.onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("push@fcm.googleapis.com")
                .addData("data", "{id:7102,messageType:6,subject:{en:'Lesson',ar:'Lesson'},body:{en:'A new lesson',ar:'A new lesson'}}").build());

        // The posted notifications are read from the notification manager's shadow.
        List<android.app.Notification> shown = shadowOf(fcm.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
        assertEquals(2, shown.size());
        for (android.app.Notification n : shown) {
            // Each notification's tap intent must carry the message parsed from its own push. Its
            // description then matches that notification's text, whereas a shared or replaced
            // intent would pair a text with the wrong message.
            com.draverio.android.model.NotificationMessage m = shadowOf(n.contentIntent).getSavedIntent()
                    .getParcelableExtra(com.draverio.android.data.Constants.EXTRAS.NOTIFICATION_MESSAGE);
            assertEquals(m.getDescription(), shadowOf(n).getContentText().toString());
        }
    }

    static Intent handle(Application app, int type) {
        // Cleared first, so a null result means the handler started nothing.
        shadowOf(app).clearNextStartedActivities();
        // The message is parsed from JSON with the given type and a fixed subject and body.
        com.draverio.android.model.NotificationMessage m = new com.google.gson.Gson().fromJson("{id:1,messageType:" + type
                + ",subject:{en:'Hi',ar:'مرحبا'},body:{en:'Hi',ar:'مرحبا'}}", com.draverio.android.model.NotificationMessage.class);
        Intent intent = new Intent(app, NotificationHandlerActivity.class).putExtra(com.draverio.android.data.Constants.EXTRAS.NOTIFICATION_MESSAGE, m);
        NotificationHandlerActivity h = Robolectric.buildActivity(NotificationHandlerActivity.class, intent).setup().get();
        assertTrue(h.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }
}
