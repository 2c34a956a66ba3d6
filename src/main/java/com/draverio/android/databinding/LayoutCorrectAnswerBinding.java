/*
 * Binds the correct-answer layout to typed fields: a RelativeLayout root with a confetti image,
 * title and message texts, a close icon and a leaderboard button. inflate builds the tree and
 * hands it to bind. bind resolves the five children in a fixed order and throws on the first one
 * that is absent, so a returned binding never holds a null view.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draverio.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class LayoutCorrectAnswerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as SimpleDraweeView, so the view under this id must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SimpleDraweeView confetti;

  @NonNull
  public final TextView congratulationMessage;

  @NonNull
  public final TextView congratulationTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button leaderboardButton;

  private LayoutCorrectAnswerBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView confetti, @NonNull TextView congratulationMessage,
      @NonNull TextView congratulationTitle, @NonNull ImageView ivClose,
      @NonNull Button leaderboardButton) {
    this.rootView = rootView;
    this.confetti = confetti;
    this.congratulationMessage = congratulationMessage;
    this.congratulationTitle = congratulationTitle;
    this.ivClose = ivClose;
    this.leaderboardButton = leaderboardButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCorrectAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCorrectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_correct_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCorrectAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confetti;
      SimpleDraweeView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      // Resource ids use underscores while fields use camel case: congratulation_message fills
      // congratulationMessage, and congratulation_title fills congratulationTitle below.
      id = R.id.congratulation_message;
      TextView congratulationMessage = ViewBindings.findChildViewById(rootView, id);
      if (congratulationMessage == null) {
        break missingId;
      }

      id = R.id.congratulation_title;
      TextView congratulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (congratulationTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.leaderboardButton;
      Button leaderboardButton = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; the cast also needs the root to be a
      // RelativeLayout.
      return new LayoutCorrectAnswerBinding((RelativeLayout) rootView, confetti,
          congratulationMessage, congratulationTitle, ivClose, leaderboardButton);
    }
    // Example: a layout without ivClose breaks out with id equal to R.id.ivClose, so the message
    // names that resource even if leaderboardButton is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
