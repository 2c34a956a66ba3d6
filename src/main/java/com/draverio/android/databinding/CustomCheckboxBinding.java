/*
 * Wraps the custom_checkbox layout, whose root is itself an AppCompatCheckBox, so the binding
 * holds no child references and getRoot returns the checkbox. Both inflate overloads inflate
 * without attaching, optionally add the view to parent, and pass it to bind.
 */
package com.draverio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.draverio.android.R;

public final class CustomCheckboxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  private CustomCheckboxBinding(@NonNull AppCompatCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCheckboxBinding bind(@NonNull View rootView) {
    // bind rejects null explicitly with a NullPointerException whose message is rootView. A
    // non-null view that is not an AppCompatCheckBox fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomCheckboxBinding((AppCompatCheckBox) rootView);
  }
}
