// Stand-in for the Stream Chat Android client (not served here; the chat service is not rebuilt): a message.
package io.getstream.chat.android.client.models;

import java.util.ArrayList;
import java.util.List;

public class Message {
    private final List<Attachment> attachments = new ArrayList<>();

    public List<Attachment> getAttachments() {
        return attachments;
    }
}
