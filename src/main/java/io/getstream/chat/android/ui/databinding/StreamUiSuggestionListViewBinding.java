/*
 * Binds the suggestion list layout, whose views are inflated straight into a caller's parent.
 * inflate attaches the layout's views to that parent and then binds the parent itself, so the
 * binding's root is the caller's ViewGroup. bind looks up the commands title, the card and the
 * recycler view in that order. It throws on the first one missing, naming its ID.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.getstream.chat.android.ui.R;

public final class StreamUiSuggestionListViewBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind; after inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commandsTitleTextView;

  @NonNull
  public final MaterialCardView suggestionsCardView;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  private StreamUiSuggestionListViewBinding(@NonNull View rootView,
      @NonNull TextView commandsTitleTextView, @NonNull MaterialCardView suggestionsCardView,
      @NonNull RecyclerView suggestionsRecyclerView) {
    this.rootView = rootView;
    this.commandsTitleTextView = commandsTitleTextView;
    this.suggestionsCardView = suggestionsCardView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiSuggestionListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the annotation alone does not stop a null parent at run time, and the
    // views need a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind receives
    // parent rather than a separate root view.
    inflater.inflate(R.layout.stream_ui_suggestion_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StreamUiSuggestionListViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so the error path below reports exactly the ID that
    // failed.
    missingId: {
      id = R.id.commandsTitleTextView;
      TextView commandsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commandsTitleTextView == null) {
        break missingId;
      }

      id = R.id.suggestionsCardView;
      MaterialCardView suggestionsCardView =
          (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionsCardView == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      return new StreamUiSuggestionListViewBinding(rootView, commandsTitleTextView,
          suggestionsCardView, suggestionsRecyclerView);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
