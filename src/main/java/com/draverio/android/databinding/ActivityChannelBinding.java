/*
 * Holds direct references to the three Stream chat widgets in activity_channel (a
 * MessageListHeaderView, a MessageListView and a MessageInputView) under a RelativeLayout root,
 * with no data-binding runtime involved. inflate always inflates without attaching, optionally
 * adds the root to the parent itself, then hands the root to bind. bind looks up each child by id
 * in a fixed order and stops at the first one that is absent.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;

import io.getstream.chat.android.ui.message.input.MessageInputView;
import io.getstream.chat.android.ui.message.list.MessageListView;
import io.getstream.chat.android.ui.message.list.header.MessageListHeaderView;

public final class ActivityChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MessageListHeaderView messageListHeaderView;

  @NonNull
  public final MessageListView messageListView;

  @NonNull
  public final MessageInputView messageInputView;

  private ActivityChannelBinding(@NonNull RelativeLayout rootView, @NonNull MessageListHeaderView messageListHeaderView, @NonNull MessageListView messageListView, @NonNull MessageInputView messageInputView) {
    this.rootView = rootView;
    this.messageListHeaderView = messageListHeaderView;
    this.messageListView = messageListView;
    this.messageInputView = messageInputView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the new root rather than the parent; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.activity_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast assumes rootView is the RelativeLayout root of activity_channel.
   */
  @NonNull
  public static ActivityChannelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup so that, after a break out of this labeled block, it holds
    // the id of the missing view; if messageListView is absent, the header lookup succeeds, id
    // becomes R.id.messageListView, and the exception names that resource.
    missingId: {
      id = R.id.messageListHeaderView;
      MessageListHeaderView messageListHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (messageListHeaderView == null) {
        break missingId;
      }

      id = R.id.messageListView;
      MessageListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.messageInputView;
      MessageInputView messageInputView = ViewBindings.findChildViewById(rootView, id);
      if (messageInputView == null) {
        break missingId;
      }

      return new ActivityChannelBinding((RelativeLayout) rootView, messageListHeaderView, messageListView, messageInputView);
    }
    // Turns the numeric id into its resource name for the message; reached only when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
