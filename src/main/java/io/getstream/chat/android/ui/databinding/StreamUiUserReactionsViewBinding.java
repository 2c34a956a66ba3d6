/*
 * Binds the user reactions layout, whose root is a CardView that also serves as the reactions
 * container. inflate loads the layout, optionally adds it to a parent, and passes the root to
 * bind. bind looks up the recycler view and the title by ID and throws an exception naming the
 * first one missing.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiUserReactionsViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView userReactionsContainer;

  @NonNull
  public final TextView userReactionsTitleTextView;

  private StreamUiUserReactionsViewBinding(@NonNull CardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull CardView userReactionsContainer,
      @NonNull TextView userReactionsTitleTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.userReactionsContainer = userReactionsContainer;
    this.userReactionsTitleTextView = userReactionsTitleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiUserReactionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiUserReactionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the add happens below when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.stream_ui_user_reactions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiUserReactionsViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block carries the failing ID, held in id, to the exception below.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs no lookup and cannot come back null, so id is not set for it; the container is the
      // root itself.
      CardView userReactionsContainer = (CardView) rootView;

      id = R.id.userReactionsTitleTextView;
      TextView userReactionsTitleTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userReactionsTitleTextView == null) {
        break missingId;
      }

      return new StreamUiUserReactionsViewBinding((CardView) rootView, recyclerView,
          userReactionsContainer, userReactionsTitleTextView);
    }
    // Converts the numeric ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
