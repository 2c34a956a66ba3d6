// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): an event.
package io.getstream.chat.android.client.events;

public abstract class ChatEvent {
    private final String type;

    protected ChatEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
