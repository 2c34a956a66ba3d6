/*
 * Shows one chat message as a bubble from the chat_message layout, holding the constructor's text
 * and a time label.
 */
package com.draverio.android.features.survey.views.partial;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.utils.DateTimeUtils;

import java.util.Calendar;

public class ChatMessageView extends LinearLayout {

    String message;

    public ChatMessageView(Context context, String message) {
        super(context);
        this.message = message;
        makeViews();
    }

    public void makeViews(){
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        LayoutInflater vi = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflated detached, then added as this view's only child.
        RelativeLayout ll = (RelativeLayout)vi.inflate( R.layout.chat_message, null,  false);
        TextView tvMessage = ll.findViewById(R.id.tvMessage);
        TextView tvTime = ll.findViewById(R.id.tvTime);

        tvMessage.setText(message);
        // The label shows the time at which the view is constructed, formatted through
        // DateTimeUtils.formatTime.
        tvTime.setText(DateTimeUtils.formatTime(Calendar.getInstance().getTimeInMillis()));

        addView(ll);

    }


}
