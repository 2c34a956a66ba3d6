// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): the message input view.
package io.getstream.chat.android.ui.message.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MessageInputView extends FrameLayout {
    public MessageInputView(Context context) {
        super(context);
    }

    public MessageInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
