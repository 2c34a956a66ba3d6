// Stand-in for the Stream Chat Android UI components (not served here; the chat service is not rebuilt): the typing indicator view.
package io.getstream.chat.android.ui.typing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Shows no dots or animation, unlike Stream's animated indicator.
 */
public class TypingIndicatorAnimationView extends LinearLayout {
    public TypingIndicatorAnimationView(Context context) {
        super(context);
    }

    public TypingIndicatorAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
