// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): a chat user.
package io.getstream.chat.android.client.models;

public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
