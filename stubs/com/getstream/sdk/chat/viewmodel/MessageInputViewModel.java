// Stand-in for the Stream Chat Android ui-common MessageInputViewModel (not served here): keeps the active thread and the message being edited.
package com.getstream.sdk.chat.viewmodel;

import androidx.lifecycle.ViewModel;

import io.getstream.chat.android.client.models.Message;

public class MessageInputViewModel extends ViewModel {
    private final String cid;
    private Message activeThread;
    private Message editMessage;

    public MessageInputViewModel(String cid) {
        this.cid = cid;
    }

    public void setActiveThread(Message parentMessage) {
        activeThread = parentMessage;
    }

    public void resetThread() {
        activeThread = null;
    }

    /**
     * Only stored here, with no getter, unlike Stream's view model, which posts the message to
     * observable LiveData.
     */
    public void postMessageToEdit(Message message) {
        editMessage = message;
    }
}
