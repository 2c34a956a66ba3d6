// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): a channel; with no service behind it, events never come and every request fails.
package io.getstream.chat.android.client.channel;

import java.io.File;

import io.getstream.chat.android.client.call.Call;
import io.getstream.chat.android.client.errors.ChatError;
import io.getstream.chat.android.client.events.ChatEvent;
import io.getstream.chat.android.client.models.Message;
import io.getstream.chat.android.client.models.UploadedFile;
import io.getstream.chat.android.client.utils.ProgressCallback;
import io.getstream.chat.android.client.utils.Result;

public class ChannelClient {
    private final String cid;

    public ChannelClient(String cid) {
        this.cid = cid;
    }

    public <T extends ChatEvent> void subscribeFor(Class<T> eventType, ChatEventListener<T> listener) {
    }

    public Call<UploadedFile> sendFile(File file, ProgressCallback callback) {
        return failed();
    }

    public Call<Message> sendMessage(Message message) {
        return failed();
    }

    private <T> Call<T> failed() {
        // The error reaches the callback at once, on the thread that calls enqueue, while the
        // library delivers results later on the main thread.
        return callback -> callback.onResult(Result.error(new ChatError("No chat service for channel " + cid)));
    }

    public interface ChatEventListener<T extends ChatEvent> {
        void onEvent(T event);
    }
}
