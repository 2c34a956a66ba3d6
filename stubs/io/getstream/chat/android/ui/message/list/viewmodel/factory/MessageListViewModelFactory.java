// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): makes the channel screen's view models for one channel id.
package io.getstream.chat.android.ui.message.list.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.getstream.sdk.chat.viewmodel.MessageInputViewModel;
import com.getstream.sdk.chat.viewmodel.messages.MessageListViewModel;

import io.getstream.chat.android.ui.message.list.header.viewmodel.MessageListHeaderViewModel;

public class MessageListViewModelFactory implements ViewModelProvider.Factory {
    private final String cid;

    public MessageListViewModelFactory(String cid) {
        this.cid = cid;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == MessageListHeaderViewModel.class) {
            return (T) new MessageListHeaderViewModel(cid);
        }
        if (modelClass == MessageListViewModel.class) {
            return (T) new MessageListViewModel(cid);
        }
        if (modelClass == MessageInputViewModel.class) {
            return (T) new MessageInputViewModel(cid);
        }
        throw new IllegalArgumentException("MessageListViewModelFactory can't create " + modelClass.getName());
    }
}
