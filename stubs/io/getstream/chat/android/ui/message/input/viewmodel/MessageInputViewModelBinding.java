// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): joins the input view model to its view (nothing is sent without the service).
package io.getstream.chat.android.ui.message.input.viewmodel;

import androidx.lifecycle.LifecycleOwner;

import com.getstream.sdk.chat.viewmodel.MessageInputViewModel;

import io.getstream.chat.android.ui.message.input.MessageInputView;

public final class MessageInputViewModelBinding {
    private MessageInputViewModelBinding() {
    }

    public static void bind(MessageInputViewModel viewModel, MessageInputView view, LifecycleOwner lifecycleOwner) {
    }
}
