/*
 * Wraps the chat_radio_group layout, whose root is a single RadioGroup. inflate builds the layout
 * and passes it to bind, which checks for null and casts the root. No child views are looked up.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

public final class ChatRadioGroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  private ChatRadioGroupBinding(@NonNull RadioGroup rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root set to the RadioGroup itself; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.chat_radio_group, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRadioGroupBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RadioGroup.
    return new ChatRadioGroupBinding((RadioGroup) rootView);
  }
}
