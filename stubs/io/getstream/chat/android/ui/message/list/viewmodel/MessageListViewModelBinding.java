// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): joins the list view model to its view (nothing to show without the service).
package io.getstream.chat.android.ui.message.list.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.getstream.sdk.chat.viewmodel.messages.MessageListViewModel;

import io.getstream.chat.android.ui.message.list.MessageListView;

public final class MessageListViewModelBinding {
    private MessageListViewModelBinding() {
    }

    /**
     * Empty here; Stream's version links the view model with the view.
     */
    public static void bind(MessageListViewModel viewModel, MessageListView view, LifecycleOwner lifecycleOwner, boolean enforceUniqueReactions) {
    }
}
