/*
 * Binds the search view layout to typed fields. inflate loads the layout, optionally adds it to a
 * parent, then hands the root to bind. bind looks up the clear button, the input field and the
 * search icon by ID, checking each child in turn and stopping at the first one that is absent. A
 * caller therefore gets either a binding with all three views set or an exception naming the
 * missing ID.
 */
package io.getstream.chat.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.getstream.chat.android.ui.R;

public final class StreamUiSearchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearInputButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView searchIcon;

  private StreamUiSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearInputButton, @NonNull EditText inputField,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearInputButton = clearInputButton;
    this.inputField = inputField;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamUiSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamUiSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when a parent is given, so the parent only supplies
    // layout params and the add is done explicitly below.
    View root = inflater.inflate(R.layout.stream_ui_search_view, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws here; the
      // one-argument overload always passes null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamUiSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.clearInputButton;
      ImageView clearInputButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearInputButton == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new StreamUiSearchViewBinding((ConstraintLayout) rootView, clearInputButton,
          inputField, searchIcon);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
