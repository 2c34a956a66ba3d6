// Stand-in for the Stream Chat Android ui-common MessageListViewModel (not served here): list mode and navigation state; no messages arrive without the chat service.
package com.getstream.sdk.chat.viewmodel.messages;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.getstream.chat.android.client.models.Message;

public class MessageListViewModel extends ViewModel {
    private final String cid;
    private final MutableLiveData<Mode> mode = new MutableLiveData<>(new Mode.Normal());
    /**
     * Starts with no value and only ever gets NavigateUp, while Stream's view model also sets
     * Loading and Result states carrying the message list.
     */
    private final MutableLiveData<State> state = new MutableLiveData<>();

    public MessageListViewModel(String cid) {
        this.cid = cid;
    }

    public LiveData<Mode> getMode() {
        return mode;
    }

    public LiveData<State> getState() {
        return state;
    }

    /** Back leaves an open thread first, then the list. */
    public void onEvent(Event event) {
        if (event instanceof Event.BackButtonPressed) {
            if (mode.getValue() instanceof Mode.Thread) {
                mode.setValue(new Mode.Normal());
            } else {
                state.setValue(new State.NavigateUp());
            }
        }
    }

    public abstract static class Mode {
        public static class Normal extends Mode {
        }

        public static class Thread extends Mode {
            private final Message parentMessage;

            public Thread(Message parentMessage) {
                this.parentMessage = parentMessage;
            }

            public Message getParentMessage() {
                return parentMessage;
            }
        }
    }

    public abstract static class State {
        public static class NavigateUp extends State {
        }
    }

    public abstract static class Event {
        public static final class BackButtonPressed extends Event {
            public static final BackButtonPressed INSTANCE = new BackButtonPressed();

            private BackButtonPressed() {
            }
        }
    }
}
