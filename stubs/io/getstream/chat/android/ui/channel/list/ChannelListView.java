// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): the channel list view (no channels without the service).
package io.getstream.chat.android.ui.channel.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChannelListView extends FrameLayout {
    public ChannelListView(Context context) {
        super(context);
    }

    public ChannelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
