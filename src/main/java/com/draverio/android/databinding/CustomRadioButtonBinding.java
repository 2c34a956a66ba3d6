/*
 * Wraps the custom_radio_button layout, whose root is a RadioButton, so getRoot returns the button
 * itself and no children are looked up. Callers either inflate through one of the two overloads or
 * call bind on a view they already have.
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

public final class CustomRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private CustomRadioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRadioButtonBinding bind(@NonNull View rootView) {
    // A null view yields a NullPointerException with the message rootView. A view of another class
    // fails at the RadioButton cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomRadioButtonBinding((RadioButton) rootView);
  }
}
