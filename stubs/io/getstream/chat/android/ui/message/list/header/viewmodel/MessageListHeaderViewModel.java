// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): the header's view model; keeps the active thread.
package io.getstream.chat.android.ui.message.list.header.viewmodel;

import androidx.lifecycle.ViewModel;

import io.getstream.chat.android.client.models.Message;

public class MessageListHeaderViewModel extends ViewModel {
    private final String cid;
    private Message activeThread;

    public MessageListHeaderViewModel(String cid) {
        this.cid = cid;
    }

    public void setActiveThread(Message parentMessage) {
        // Only stored here and read by nothing, while the library publishes it to the header.
        activeThread = parentMessage;
    }

    public void resetThread() {
        activeThread = null;
    }
}
