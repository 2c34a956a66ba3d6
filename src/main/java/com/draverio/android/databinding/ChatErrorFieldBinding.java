/*
 * Wraps the chat_error_field layout, whose root is itself the error TextView. bind does no child
 * lookup. It checks only for null and casts the root, so tvError and getRoot() return the same
 * object.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

public final class ChatErrorFieldBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvError;

  private ChatErrorFieldBinding(@NonNull TextView rootView, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatErrorFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatErrorFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that root stays the TextView itself; the manual addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.chat_error_field, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatErrorFieldBinding bind(@NonNull View rootView) {
    // A null root is reported as a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to TextView throws ClassCastException if the root is some other view type.
    TextView tvError = (TextView) rootView;

    return new ChatErrorFieldBinding((TextView) rootView, tvError);
  }
}
