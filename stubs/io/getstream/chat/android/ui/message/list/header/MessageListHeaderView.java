// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): the channel header view; keeps the back-button listener.
package io.getstream.chat.android.ui.message.list.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MessageListHeaderView extends FrameLayout {
    public MessageListHeaderView(Context context) {
        super(context);
    }

    public MessageListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnClickListener backButtonClickListener;

    public void setBackButtonClickListener(OnClickListener listener) {
        // Never called here, whereas the library calls it on a back-button tap.
        backButtonClickListener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
