/*
 * Checks that the coach profile screen shows the coach it was started with, where that coach is
 * the first entry of the care-team list the server returns. texts flattens the profile fragment's
 * text into one pipe-joined string, so the test can pick a field by position.
 */
package com.draverio.android.features.hcp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draverio.android.R;
import com.draverio.android.TestSession;
import com.draverio.android.features.chat.model.Conversation;
import com.draverio.android.network.Network;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HCPActivityTest {

    @Test
    public void coachProfileShowsTheCoachOfTheChat() throws Exception {
        TestSession.signIn("hcp@example.com");
        // The coach of the chat, as the chat screen has it from the care-team list.
        Conversation coach = Network.getChatServices().getHCPList().execute().body().get(0);
        // A plain Activity serves as the caller, and its shadow records the intent
        // HCPActivity.start fires.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        HCPActivity.start(chat, coach);
        HCPActivity a = Robolectric.buildActivity(HCPActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();

        assertEquals("SC", ((TextView) a.findViewById(R.id.tvInitials)).getText().toString());
        assertEquals("Sara Coach", texts(a.findViewById(R.id.fragment_container)).split("\\|")[1]);
    }

    /**
     * Builds a depth-first text of v: each TextView adds its text, and a pipe goes before each
     * child once something has been written. Runs of pipes left by empty views are then collapsed,
     * and a leading or trailing pipe is trimmed. For example, a group holding A, an empty view and
     * B first builds A||B and returns A|B.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView t) sb.append(t.getText());
        for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) sb.append(sb.length() > 0 ? "|" : "").append(texts(g.getChildAt(i)));
        return sb.toString().replaceAll("\\|+", "|").replaceAll("^\\||\\|$", "");
    }
}
