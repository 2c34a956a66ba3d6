/*
 * Robolectric tests of the coach chat: text sent and received, a reply that crosses a sent
 * message, voice notes, photo messages, the subscription gate and the assistant channel.
 * chatWithFirstCoach signs in through the stub server, optionally records a purchase, and builds
 * the intent for the first coach, which tests then use to open ChatActivity. Sent messages land in
 * the server's per-user "chat" list, which tests read and also add the coach's replies to. Because
 * the screen polls on its own thread and lays out on later frames, checks wait with
 * TestSession.await, often joined with frame() to advance the simulated clock.
 */
package com.draverio.android.features.chat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.app.AppState;
import com.draverio.android.data.Constants;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.features.subscription.model.ReceiptRequestModel;
import com.draverio.android.network.Network;
import com.draverio.server.StubServer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.getstream.chat.android.client.ChatClient;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ActivityController<ChatActivity> screen;

    /**
     * Closing the chat screen also stops its polling timer (every 3 s on a thread of its own), whose requests and
     * answers would otherwise go on through the later tests of this JVM.
     */
    @After
    public void close() {
        // Tests that don't open ChatActivity this way leave it null. Pause, stop and destroy run
        // in the order the lifecycle requires.
        if (screen != null) screen.pause().stop().destroy();
    }

    /** Signs in (a subscriber through the test's own purchase, if paid) and returns the intent HomeActivity sends for the first coach. */
    static Intent chatWithFirstCoach(String email, boolean paid) throws Exception {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_configs_defaults); // as SplashActivity does
        TestSession.signIn(email);
        if (paid) { // the test's own purchase: the app's billing answers unpaid
            Network.getAuthServices().sendPurchaseReceipt(new ReceiptRequestModel("GOOGLE_PLAY", "test-purchase", "premium")).execute();
            // Reloads the user info after the receipt so AppState sees the subscription. Reading
            // it before the receipt would leave the user unpaid.
            AppState.updateUserInfo(Network.getAuthServices().getUserInfo().execute().body());
        }
        // Takes the first entry of the list. An empty list throws IndexOutOfBoundsException, and
        // an unsuccessful call gives a null body.
        Conversation c = Network.getChatServices().getHCPList().execute().body().get(0);
        // The conversation travels as a Serializable extra, which the tests read back with
        // getSerializableExtra.
        return new Intent().putExtra(Constants.EXTRAS.CONVERSATION, c);
    }

    /**
     * Runs the main-looper tasks due within the next 100 ms of simulated time, then returns true.
     * That lets it head an await condition joined with &&, so the clock moves on every poll.
     */
    static boolean frame() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    @Test
    public void subscriberChatsWithCoach() throws Exception {
        Intent intent = chatWithFirstCoach("chat@example.com", true);
        Conversation c = (Conversation) intent.getSerializableExtra(Constants.EXTRAS.CONVERSATION);
        // Kept in the field so that the screen's polling timer is stopped after the test.
        screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity a = screen.get();

        // The header starts with the coach's title for this conversation.
        assertTrue(((TextView) a.findViewById(R.id.tvRecipient)).getText().toString().startsWith("Health coach"));
        ((EditText) a.findViewById(R.id.etMessage)).setText("Hello coach");
        a.findViewById(R.id.btnSend).performClick();
        // This is the server's live list: it fills as the app's request arrives, so the wait below
        // re-reads it.
        List<JsonObject> stored = StubServer.get().userList("chat@example.com", "chat");
        TestSession.await(() -> !stored.isEmpty());
        assertEquals("Hello coach", stored.get(0).get("body").getAsString());
        // The message must carry the conversation id and be addressed to the coach's user id.
        // intValue unboxes the Integer getters for the numeric assertEquals.
        assertEquals(c.getConversationId().intValue(), stored.get(0).get("conversationId").getAsInt());
        assertEquals(c.getUserId().intValue(), stored.get(0).get("receiver").getAsInt());

        // the coach answers; the screen's polling shows the answer
        stored.add(coachReply(c, "Hi! How are your readings?"));
        // The reply added to the server's list above reaches this RecyclerView only through the
        // screen's polling.
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // (the list lays out on the next frames: let the simulated clock run)
        TestSession.await(() -> frame() && rv.getChildCount() == 2);
        // Row 0 is the user's message and row 1 the coach's, in the order they were stored.
        View sent = rv.getChildAt(0), received = rv.getChildAt(1);
        assertEquals("Hello coach", ((TextView) sent.findViewById(R.id.tvChatSent)).getText().toString());
        // In a sent row, the container of the received bubble is hidden.
        assertEquals(View.GONE, ((View) sent.findViewById(R.id.tvChatReceived).getParent()).getVisibility());
        assertEquals("Hi! How are your readings?", ((TextView) received.findViewById(R.id.tvChatReceived)).getText().toString());
        // The input is cleared once the message is sent.
        assertEquals("", ((EditText) a.findViewById(R.id.etMessage)).getText().toString());

        // a blank message is not sent
        ((EditText) a.findViewById(R.id.etMessage)).setText("   ");
        // Three spaces count as blank, so after a frame the server still holds only the two
        // earlier messages.
        a.findViewById(R.id.btnSend).performClick();
        frame();
        assertEquals(2, stored.size());
    }

    /** The coach's first message in the conversation, as the server stores it. */
    static JsonObject coachReply(Conversation c, String body) {
        // Each field is one the test checks or one a stored message has. The sender is the coach's
        // user id, the same id the user's message goes to. messageType is 1, where the photo
        // message is stored with 2, and sentDate is the current time in ms.
        JsonObject reply = new JsonObject();
        reply.addProperty("conversationId", c.getConversationId());
        reply.addProperty("messageId", 1);
        reply.addProperty("sender", c.getUserId());
        reply.addProperty("messageType", 1);
        reply.addProperty("body", body);
        reply.addProperty("sentDate", System.currentTimeMillis());
        return reply;
    }

    @Test
    public void aReplyThatCrossesASentMessageIsShownOnce() throws Exception {
        Intent intent = chatWithFirstCoach("chat-cross@example.com", true);
        Conversation c = (Conversation) intent.getSerializableExtra(Constants.EXTRAS.CONVERSATION);
        screen = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity a = screen.get();
        List<JsonObject> stored = StubServer.get().userList("chat-cross@example.com", "chat");

        // the coach's reply reaches the server just before the user's message, which the screen shows at once
        stored.add(coachReply(c, "Did you walk today?"));
        ((EditText) a.findViewById(R.id.etMessage)).setText("Hello coach");
        // The reply is already on the server when Send is pressed, so the polling answer may carry
        // a message the screen already shows.
        a.findViewById(R.id.btnSend).performClick();
        // Two entries: the coach's reply and the user's message.
        TestSession.await(() -> stored.size() == 2);

        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Exactly two rows, with the reply in the second; three rows would mean a message shown
        // twice. frame() moves the clock so polling and layout run.
        TestSession.await(() -> frame() && rv.getChildCount() == 2
                && "Did you walk today?".equals(((TextView) rv.getChildAt(1).findViewById(R.id.tvChatReceived)).getText().toString()));
        // The user's message stays first even though the reply was stored earlier.
        assertEquals("Hello coach", ((TextView) rv.getChildAt(0).findViewById(R.id.tvChatSent)).getText().toString());
    }

    @Test
    public void voiceRecordingCountsTheSeconds() throws Exception {
        // Only signs in; the channel screen is opened directly with the coach's channel id.
        TestSession.signIn("voice@example.com");
        Intent coach = new Intent().putExtra("key:cid", "messaging:coach_1").putExtra("CONVERSATION_FROZEN", false);
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, coach).setup().get();
        // The permissions are granted before the mic is pressed, so recording can start.
        shadowOf(channel.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        channel.findViewById(R.id.ibMic).performClick();
        // The mic shows the recorder, and the start/stop control begins recording.
        channel.findViewById(R.id.ivRecordStartStop).performClick();
        TextView time = channel.findViewById(R.id.tvTimer);
        // The flag is atomic because the watcher may run on the timer's thread while the test
        // thread reads it afterwards.
        AtomicBoolean offMainThread = new AtomicBoolean();
        time.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Flags any update of the timer text made off the main thread.
                if (Thread.currentThread() != getMainLooper().getThread()) offMainThread.set(true);
            }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {}
        });
        try {
            // Waits for the clock to show one second, in mm:ss form.
            TestSession.await(() -> "00:01".equals(time.getText().toString()));
        } finally {
            // Stopping in finally ends the recording even when the wait fails, so it does not run
            // on into later tests.
            channel.stopRecording();
        }
        assertFalse("the clock is set off the main thread", offMainThread.get());
    }

    @Test
    public void voiceNoteThatFailsToSendCanBeSentAgain() throws Exception {
        TestSession.signIn("voice-fail@example.com");
        ChatClient before = ChannelActivity.client; // as App builds it once Firebase gives its token
        // Replaces the static client for this test only; the previous one is kept so it can be
        // restored.
        ChannelActivity.client = new ChatClient.Builder("key", RuntimeEnvironment.getApplication()).build();
        Intent coach = new Intent().putExtra("key:cid", "messaging:coach_1").putExtra("CONVERSATION_FROZEN", false);
        ActivityController<ChannelActivity> controller = Robolectric.buildActivity(ChannelActivity.class, coach).setup();
        ChannelActivity channel = controller.get();
        try {
            shadowOf(channel.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            channel.findViewById(R.id.ibMic).performClick();
            channel.findViewById(R.id.ivRecordStartStop).performClick();
            TextView time = channel.findViewById(R.id.tvTimer);
            TestSession.await(() -> !"00:00".equals(time.getText().toString())); // a second recorded
            // Stopping the recording brings up the send button for the note.
            channel.findViewById(R.id.ivRecordStartStop).performClick();
            View send = channel.findViewById(R.id.ivSendVoiceNote);
            assertEquals(View.VISIBLE, send.getVisibility());

            send.performClick(); // the chat service stand-in fails every request
            // The failed send shows the something_went_wrong_404 toast.
            assertEquals(channel.getString(R.string.something_went_wrong_404), ShadowToast.getTextOfLatestToast());
            // The send button stays visible, so the note can be sent again.
            assertEquals(View.VISIBLE, send.getVisibility());
        } finally {
            // Tearing down the screen and restoring the static client in finally keeps both out of
            // other tests.
            controller.pause().stop().destroy();
            ChannelActivity.client = before;
        }
    }

    @Test
    public void sendsPhotoWithCaption() throws Exception {
        screen = Robolectric.buildActivity(ChatActivity.class, chatWithFirstCoach("photo@example.com", true)).setup();
        ChatActivity a = screen.get();
        // The gallery button opens a popup list of sources, and its first item is chosen below.
        a.findViewById(R.id.btnGallery).performClick();
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the list itself or a group that holds it as its first
        // child. The pattern variable l avoids a second cast.
        ListView options = popup instanceof ListView l ? l : (ListView) ((ViewGroup) popup).getChildAt(0);
        shadowOf(options).performItemClick(0); // "choose from gallery"
        // Choosing the gallery starts an ACTION_GET_CONTENT request for a result.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A small file in the app's cache is returned, through a file Uri, as the picked image.
        File photo = new File(a.getCacheDir(), "meal.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 9, 9});
        // Delivers RESULT_OK with the file's Uri to the request that opened the gallery.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The preview fragment is added only after the result is handled, so the test waits for
        // its tag.
        TestSession.await(() -> a.getSupportFragmentManager().findFragmentByTag("PhotoMessageFragment") != null);
        View preview = a.getSupportFragmentManager().findFragmentByTag("PhotoMessageFragment").getView();
        ((EditText) preview.findViewById(R.id.etMessage)).setText("My lunch");
        preview.findViewById(R.id.btnSend).performClick();

        List<JsonObject> stored = StubServer.get().userList("photo@example.com", "chat");
        TestSession.await(() -> !stored.isEmpty());
        // Stored as messageType 2, with the caption in its own field and the file name at the end
        // of body.
        assertEquals(2, stored.get(0).get("messageType").getAsInt());
        assertEquals("My lunch", stored.get(0).get("caption").getAsString());
        assertTrue(stored.get(0).get("body").getAsString().endsWith("meal.jpg"));
        // The photo goes through the multipart endpoint.
        assertTrue(StubServer.get().log.contains("POST v1/api/patients/chat/create-multipart-message"));
        // the preview closes once the message is sent
        TestSession.await(() -> a.getSupportFragmentManager().findFragmentByTag("PhotoMessageFragment") == null);
    }

    @Test
    public void chatIsClosedToUnsubscribedUser() throws Exception {
        // Without the purchase, the user is not subscribed.
        ChatActivity a = Robolectric.buildActivity(ChatActivity.class, chatWithFirstCoach("free@example.com", false)).setup().get();
        assertFalse(AppState.isSubscribed());
        // The screen closes itself and never adds the chat fragment.
        assertTrue(a.isFinishing());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ChatWindowFragment"));
    }

    @Test
    public void botChannelOpensWithoutServiceAndGoesBack() throws Exception {
        TestSession.signIn("bot@example.com");
        // as HomeActivity opens the assistant: ChannelActivity.start(this, "bot:bot_" + patientId, "AI")
        Intent intent = new Intent().putExtra("key:cid", "bot:bot_" + AppState.getPatientId()).putExtra("key:type", "bot")
                .putExtra("CONVERSATION_FROZEN", false).putExtra(Constants.EXTRAS.TITLE, "AI");
        // The bot type and the bot channel id open the assistant.
        ChannelActivity bot = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        // The assistant's layout has no mic view, so findViewById returns null.
        assertNull(bot.findViewById(R.id.ibMic)); // no voice notes for the assistant
        // Back goes through the dispatcher and finishes the screen.
        bot.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(bot.isFinishing());

        // A coach channel opened in the same test shows the mic, so the missing mic above comes
        // from the bot type.
        Intent coach = new Intent().putExtra("key:cid", "messaging:coach_1").putExtra("CONVERSATION_FROZEN", false);
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, coach).setup().get();
        assertEquals(View.VISIBLE, channel.findViewById(R.id.ibMic).getVisibility());
    }
}
