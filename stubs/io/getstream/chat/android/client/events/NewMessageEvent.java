// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): the new-message event.
package io.getstream.chat.android.client.events;

import io.getstream.chat.android.client.models.Message;

public class NewMessageEvent extends ChatEvent {
    private final Message message;

    public NewMessageEvent(Message message) {
        super("message.new");
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
