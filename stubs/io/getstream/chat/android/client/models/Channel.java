// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): a channel.
package io.getstream.chat.android.client.models;

import java.util.ArrayList;
import java.util.List;

public class Channel {
    private final String type;
    private final String id;
    private final String name;
    private final List<Member> members = new ArrayList<>();

    public Channel(String type, String id, String name) {
        this.type = type;
        this.id = id;
        this.name = name;
    }

    public String getCid() {
        return type + ":" + id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<Member> getMembers() {
        return members;
    }
}
