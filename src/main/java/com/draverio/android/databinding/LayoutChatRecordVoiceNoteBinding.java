/*
 * Binds the voice-note recording layout, a RelativeLayout root holding recording and playback
 * controls, a button row and two text views, to typed fields. inflate creates the tree and calls
 * bind. bind resolves each child in field order and either returns a fully filled binding or
 * throws, naming the first missing id. lytRecordingView is not looked up; it is the root itself,
 * so this field and getRoot() return the same RelativeLayout instance.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class LayoutChatRecordVoiceNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView gif;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageButton ivPlayVoiceNote;

  @NonNull
  public final ImageView ivRecordStartStop;

  @NonNull
  public final ImageButton ivSendVoiceNote;

  @NonNull
  public final LinearLayout lytButtons;

  /**
   * Refers to the same object as rootView, so a change made through either one shows in both.
   */
  @NonNull
  public final RelativeLayout lytRecordingView;

  @NonNull
  public final TextView tvTapAction;

  @NonNull
  public final TextView tvTimer;

  private LayoutChatRecordVoiceNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView gif, @NonNull ImageView ivClose,
      @NonNull ImageButton ivPlayVoiceNote, @NonNull ImageView ivRecordStartStop,
      @NonNull ImageButton ivSendVoiceNote, @NonNull LinearLayout lytButtons,
      @NonNull RelativeLayout lytRecordingView, @NonNull TextView tvTapAction,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.gif = gif;
    this.ivClose = ivClose;
    this.ivPlayVoiceNote = ivPlayVoiceNote;
    this.ivRecordStartStop = ivRecordStartStop;
    this.ivSendVoiceNote = ivSendVoiceNote;
    this.lytButtons = lytButtons;
    this.lytRecordingView = lytRecordingView;
    this.tvTapAction = tvTapAction;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatRecordVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatRecordVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chat_record_voice_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatRecordVoiceNoteBinding bind(@NonNull View rootView) {
    // Every lookup sets id before it searches. lytRecordingView needs no lookup, so a failure at
    // tvTapAction or tvTimer still reports the right id.
    int id;
    missingId: {
      id = R.id.gif;
      SimpleDraweeView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPlayVoiceNote;
      ImageButton ivPlayVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoiceNote == null) {
        break missingId;
      }

      id = R.id.ivRecordStartStop;
      ImageView ivRecordStartStop = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordStartStop == null) {
        break missingId;
      }

      id = R.id.ivSendVoiceNote;
      ImageButton ivSendVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (ivSendVoiceNote == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      LinearLayout lytButtons = ViewBindings.findChildViewById(rootView, id);
      if (lytButtons == null) {
        break missingId;
      }

      // The recording view is the layout's root itself
      RelativeLayout lytRecordingView = (RelativeLayout) rootView;

      id = R.id.tvTapAction;
      TextView tvTapAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTapAction == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // If the root were not a RelativeLayout, the earlier cast for lytRecordingView would already
      // have thrown ClassCastException before tvTapAction was checked. A wrong root type therefore
      // shows up as that exception, not as a missing-id message.
      return new LayoutChatRecordVoiceNoteBinding((RelativeLayout) rootView, gif, ivClose,
          ivPlayVoiceNote, ivRecordStartStop, ivSendVoiceNote, lytButtons, lytRecordingView,
          tvTapAction, tvTimer);
    }
    // Example: with every view present except tvTimer, id equals R.id.tvTimer, so the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
