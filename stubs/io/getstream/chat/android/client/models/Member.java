// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): a channel member.
package io.getstream.chat.android.client.models;

public class Member {
    private final User user;
    private final String userId;

    public Member(User user, String userId) {
        this.user = user;
        this.userId = userId;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }
}
