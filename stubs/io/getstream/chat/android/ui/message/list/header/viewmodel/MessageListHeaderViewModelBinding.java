// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): joins the header view model to its view (nothing to show without the service).
package io.getstream.chat.android.ui.message.list.header.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import io.getstream.chat.android.ui.message.list.header.MessageListHeaderView;

public final class MessageListHeaderViewModelBinding {
    private MessageListHeaderViewModelBinding() {
    }

    public static void bind(MessageListHeaderViewModel viewModel, MessageListHeaderView view, LifecycleOwner lifecycleOwner) {
    }
}
