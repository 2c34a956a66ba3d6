// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): an error.
package io.getstream.chat.android.client.errors;

public class ChatError {
    private final String message;

    public ChatError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
