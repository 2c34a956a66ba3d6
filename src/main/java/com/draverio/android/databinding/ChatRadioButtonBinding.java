/*
 * Wraps the chat_radio_button layout, whose root is a single RadioButton with no child views to
 * look up. inflate builds the layout and calls bind, which only rejects null and casts the root.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

public final class ChatRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ChatRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root set to the RadioButton itself; the addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.chat_radio_button, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRadioButtonBinding bind(@NonNull View rootView) {
    // The null check gives a NullPointerException that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RadioButton.
    return new ChatRadioButtonBinding((RadioButton) rootView);
  }
}
