/*
 * Wraps the bottom-sheet chat tutorial layout, whose root is a LinearLayout, and holds typed
 * references to its six required child views. Either inflate overload builds the view tree and
 * hands it to bind. bind looks each child up once, so callers read fields instead of searching the
 * tree. All fields are final and set only in the private constructor, so a binding either holds
 * every view or is never created.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.draverio.android.R;
import com.draverio.android.views.WrapContentDraweeView;

public final class LayoutBottomSheetChatTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final WrapContentDraweeView gif;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivCloseWalkthrough;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final TextView title;

  private LayoutBottomSheetChatTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull Button button, @NonNull WrapContentDraweeView gif, @NonNull TextView info,
      @NonNull ImageView ivCloseWalkthrough, @NonNull RoundCornerProgressBar progressBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.gif = gif;
    this.info = info;
    this.ivCloseWalkthrough = ivCloseWalkthrough;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetChatTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetChatTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it, while attaching
    // waits for addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_chat_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetChatTutorialBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labelled block it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.gif;
      WrapContentDraweeView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivCloseWalkthrough;
      ImageView ivCloseWalkthrough = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseWalkthrough == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayoutBottomSheetChatTutorialBinding((LinearLayout) rootView, button, gif, info,
          ivCloseWalkthrough, progressBar, title);
    }
    // Reached only by a break. Example: if button is found but gif is not, id still equals
    // R.id.gif, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
