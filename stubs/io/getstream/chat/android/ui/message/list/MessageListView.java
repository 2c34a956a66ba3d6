// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): the message list view; keeps the edit handler.
package io.getstream.chat.android.ui.message.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.getstream.chat.android.client.models.Message;

public class MessageListView extends FrameLayout {
    public MessageListView(Context context) {
        super(context);
    }

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private MessageEditHandler messageEditHandler;

    public void setMessageEditHandler(MessageEditHandler handler) {
        // Kept but never called here, as no message can be edited, while the library calls it when
        // a message is edited.
        messageEditHandler = handler;
    }

    public interface MessageEditHandler {
        void onMessageEdit(Message message);
    }
}
