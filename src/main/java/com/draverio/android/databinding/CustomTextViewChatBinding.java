/*
 * Gives typed access to a layout made of one TextView. Inflation and binding both end in bind,
 * which turns the inflated or supplied root into an instance.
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

public final class CustomTextViewChatBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomTextViewChatBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTextViewChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated TextView gets no parent-derived layout params and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTextViewChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_text_view_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTextViewChatBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a null root is still rejected here with a
    // NullPointerException named after the argument. A non-null root that is not a TextView fails
    // at the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTextViewChatBinding((TextView) rootView);
  }
}
